/*
 * Shared base for moment screens: it turns user actions (comment, like, delete, admin delete,
 * translate) into requests and passes results back through LiveData. Each action method builds a
 * request, starts a coroutine and emits the ApiResult into a fresh LiveData returned to the
 * caller. Translations skip momentManager and call MomentApi directly on the IO dispatcher. The
 * instance also registers with momentManager as a MomentActionListener when built and unregisters
 * in onCleared, re-emitting each manager callback on the shared fields so observing screens see
 * sends, deletes and like changes.
 */
package com.lanlatix.weparty.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.moment.api.MomentApi
import app.moment.listener.MomentActionListener
import app.moment.request.AdminPenalizeReq
import app.moment.request.CommentDelReq
import app.moment.request.CommentDelResult
import app.moment.request.CommentReq
import app.moment.request.ContentReq
import app.moment.request.LikeReq
import app.moment.request.MomentDeleteOperation
import app.moment.request.MomentLikeOperation
import app.moment.request.MomentReplyDeleteOperation
import app.moment.request.MomentReportExtraParam
import app.moment.request.MomentTopicTranslateReq
import app.moment.request.MomentTranslateData
import app.moment.request.MomentTranslateReq
import app.moment.request.ReplyResult
import app.moment.request.TopicReplyTranInfo
import app.moment.request.TopicTranInfo
import app.moment.request.TopicTranslateInfoList
import app.moment.request.UpdateCommentReq
import app.moment.request.nullIfZero
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.data.MomentAdminDelete
import com.lanlatix.weparty.moment.data.MomentTopicDelete
import com.lanlatix.weparty.moment.manager.momentManager
import kotlinx.coroutines.launch
import platform.ApiResult

abstract class BaseMomentViewModel : BaseViewModel(), MomentActionListener {
    val sendMomentSuccess: ObservableData<Any> = EventLiveData()

    /**
     * Both user and admin reply deletions arrive here as MomentReplyDeleteOperation, so observers
     * handle them alike; being a plain MutableLiveData, it replays the last value to new observers
     * while callers see it read-only.
     */
    val replyOperation: LiveData<MomentReplyDeleteOperation> = MutableLiveData()

    val sendReplyResult: ObservableData<ReplyResult> = EventLiveData()

    val deleteMomentOp: LiveData<MomentDeleteOperation> = MutableLiveData()

    val likeStatus: ObservableData<MomentLikeOperation> = EventLiveData()

    /**
     * Created on first use, which only the translation methods trigger; the other actions go
     * through momentManager instead.
     */
    val momentHttpService: MomentApi by lazy {
        App.instance.networkService.getService(MomentApi::class.java)
    }

    init {
        // Registered in the constructor so callbacks reach the view model as soon as it exists;
        // onCleared must remove it, or the cleared instance would stay registered.
        momentManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        momentManager.removeListener(this)
    }

    /**
     * Each call gets its own LiveData, returned at once and filled when the request finishes;
     * replyId passes through nullIfZero, and content is wrapped in a ContentReq with a null second
     * field before going to momentManager.fetchMomentDetail.
     */
    fun addComment(topicId: Long, replyUid: Long, content: String, replyId: Long?): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val data = momentManager.fetchMomentDetail(
                CommentReq(
                    content = ContentReq(content, null),
                    topicId = topicId,
                    replyId = replyId.nullIfZero(),
                    replyUid = replyUid
                )
            )
            emit(liveData, data)
        }
        return liveData
    }

    /**
     * isLike is sent unchanged in a LikeReq through momentManager.commentMoment; only this call's
     * result goes to the returned LiveData, while shared likeStatus updates come through
     * notifyLikeStatus.
     */
    fun requestUpdateLike(topicId: Long, isLike: Boolean): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val data = momentManager.commentMoment(
                LikeReq(
                    topicId,
                    isLike
                )
            )
            emit(liveData, data)
        }
        return liveData
    }

    fun requestDeleteMoment(topicId: Long): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // An owner deletion is sent as an UpdateCommentReq carrying
            // MomentTopicDelete.MOMENT_TOPIC_DELETE.value through momentManager.publishMoment.
            val data = momentManager.publishMoment(
                UpdateCommentReq(
                    topicId,
                    MomentTopicDelete.MOMENT_TOPIC_DELETE.value
                )
            )
            emit(liveData, data)
        }
        return liveData
    }

    fun requestAdminDeleteMoment(topicId: Long, uid: Long, topicInfo: TopicDetailInfo): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // The admin request carries a single action value, the delete type, the target uid and
            // a JSON extra holding topicId and the topic text; if toJson yields null, an empty
            // string is sent.
            val data = momentManager.deleteMoment(
                AdminPenalizeReq(
                    arrayListOf(MomentAdminDelete.MOMENT_TOPIC_DELETE.value),
                    topicId,
                    null,
                    MomentAdminDelete.MOMENT_TOPIC_TYPE_DELETE.value,
                    uid,
                    MomentReportExtraParam(
                        topicId,
                        topicInfo.content.content,
                        null,
                        null
                    ).toJson() ?: ""
                )
            )
            emit(liveData, data)
        }
        return liveData
    }

    fun deleteMomentReply(replyId: Long, topicId: Long): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val data = momentManager.reportMoment(
                CommentDelReq(
                    replyId, topicId
                )
            )
            emit(liveData, data)
        }
        return liveData
    }

    fun adminDeleteMomentReply(topicId: Long, replyId: Long, uid: Long, topicInfo: TopicDetailInfo, detailReplyInfo: ReplyInfo?): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // Uses the same action and type values as the admin topic delete, so the reply is
            // identified only by replyId and its content inside the JSON extra; a null
            // detailReplyInfo leaves that content null.
            val data = momentManager.likeMoment(
                AdminPenalizeReq(
                    arrayListOf(MomentAdminDelete.MOMENT_TOPIC_DELETE.value),
                    topicId,
                    null,
                    MomentAdminDelete.MOMENT_TOPIC_TYPE_DELETE.value,
                    uid,
                    MomentReportExtraParam(
                        topicId,
                        topicInfo.content.content,
                        replyId,
                        detailReplyInfo?.content
                    ).toJson() ?: ""
                )
            )
            emit(liveData, data)
        }
        return liveData
    }

    fun getMomentTranslate(text: String, replyId: Long? = null, topicId: Long): LiveData<MomentTranslateData?> {
        val liveData = ObservableLiveData<MomentTranslateData?>()
        viewModelScope.launch(Dispatcher.instance.io) {
            // Falls back to English when there is no language manager or it has no language code.
            val languageCode = LanguageManagerHolder.getInstance()?.languageCode ?: Language.EN.code
            val response = momentHttpService.getMomentTran(
                MomentTranslateReq(
                    language = languageCode,
                    // A zero reply id is sent as no reply id.
                    replyId = if (replyId == null || replyId != 0L) replyId else null,
                    text = text,
                    topicId = topicId,
                )
            )
            // A null emission means no translation is available, whether the call failed or the
            // server returned no data.
            when (response) {
                is ApiResult.Success -> {
                    emit(liveData, response.value.data)
                }

                is ApiResult.Failure -> {
                    emit(liveData, null)
                }
            }
        }
        return liveData
    }

    fun getMomentTopicTranslate(topicInfo: TopicDetailInfo): LiveData<TopicTranslateInfoList?> {
        val liveData = ObservableLiveData<TopicTranslateInfoList?>()
        val content = topicInfo.content
        // Reply texts are collected on the calling thread before the coroutine starts; a reply
        // with no text is sent as an empty string and keeps its replyId, e.g. a reply with replyId
        // 7 and null content becomes TopicReplyTranInfo("", 7).
        val replyInfoList = topicInfo.replyInfo?.map { info ->
            TopicReplyTranInfo(
                content = info.content?.text ?: "",
                replyId = info.replyId
            )
        }
        viewModelScope.launch(Dispatcher.instance.io) {
            val languageCode = LanguageManagerHolder.getInstance()?.languageCode ?: Language.EN.code
            // The topic and its replies travel in one TopicTranInfo, so the server always receives
            // a one-element list; a topic whose replyInfo is null sends an empty reply list.
            val response =
                momentHttpService.fetchFeedSquareTran(
                    MomentTopicTranslateReq(
                        language = languageCode,
                        topicTranInfo = listOf(
                            TopicTranInfo(
                                topicId = content.topicId,
                                content = content.content?.text ?: "",
                                replyInfoList = replyInfoList ?: emptyList()
                            )
                        )
                    )
                )
            when (response) {
                is ApiResult.Success -> {
                    emit(liveData, response.value.data)
                }

                is ApiResult.Failure -> {
                    emit(liveData, null)
                }
            }
        }
        return liveData
    }

    override fun notifySendMomentSuccess() {
        // The event carries no data; a new Any() only signals that a send finished.
        emit(sendMomentSuccess, Any())
    }

    override fun notifySendReplySuccess(result: ReplyResult) {
        emit(sendReplyResult, result)
    }

    override fun notifyDeleteMoment(op: MomentDeleteOperation) {
        emit(deleteMomentOp, op)
    }

    override fun notifyDeleteMomentReply(op: CommentDelResult) {
        // Copies remainingCount, removedCount and replyCount into the type admin deletions use, so
        // replyOperation has a single payload type.
        emit(
            replyOperation,
            MomentReplyDeleteOperation(
                op.remainingCount,
                op.removedCount,
                op.replyCount
            )
        )
    }

    override fun notifyAdminDeleteMomentReply(op: MomentReplyDeleteOperation) {
        emit(replyOperation, op)
    }

    override fun notifyLikeStatus(op: MomentLikeOperation) {
        emit(likeStatus, op)
    }

}
