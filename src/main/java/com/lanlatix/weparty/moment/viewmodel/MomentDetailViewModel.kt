/*
 * Loads the data for one moment's detail screen and publishes each result as an ApiResult into
 * LiveData that the screen observes. Each public method starts a coroutine in viewModelScope,
 * calls momentHttpService, turns a response with no data into a Failure, and posts the outcome
 * with setValueSafe. Replies and the topic detail ask for translation only when the user is logged
 * in, and they mark the loaded content to match. The topic detail goes both to a new LiveData
 * returned to the caller and to the shared topicDetail field.
 */
package com.lanlatix.weparty.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.data.MomentGiftResult
import app.moment.error.mapError
import kotlinx.coroutines.launch
import platform.ApiResult as Result
import platform.ServerError
import app.moment.request.DetailReplyListReq
import app.moment.request.GiftCommentReq
import app.moment.request.LikeListReq

class MomentDetailViewModel : BaseMomentViewModel() {

    /**
     * Each requestReplyList call replaces this with one page, and a null or empty page arrives as
     * a Failure with the server's message and code rather than as an empty Success.
     */
    val replyList: LiveData<Result<List<ReplyInfo>>> = MutableLiveData()

    // 话题详情
    val topicDetail: LiveData<Result<TopicDetailInfo>> = MutableLiveData()

    /**
     * Holds the latest gift page from requestGiftList, and a response without data becomes a
     * Failure with a default ServerError.
     */
    val giftResult: LiveData<Result<MomentGiftResult>> = MutableLiveData()

    /**
     * Unlike the other requests, a Failure from getLikes is posted here unchanged, without passing
     * through mapError.
     */
    val likeUsers: LiveData<Result<List<LikeUserInfo>>> = MutableLiveData()

    fun requestLikeList(page: Int, topicId: Long) {
        viewModelScope.launch {
            when (val result = momentHttpService.getLikes(LikeListReq(page, topicId))) {
                is Result.Success -> {
                    val list = result.response.data
                    if (list != null) {
                        likeUsers.setValueSafe(Result.Success(list))
                    } else {
                        likeUsers.setValueSafe(Result.Failure(ServerError()))
                    }
                }
                is Result.Failure -> likeUsers.setValueSafe(result)
            }
        }
    }

    fun requestReplyList(topicId: Long, pageNo: Int) {
        viewModelScope.launch {
            // The translation flag is simply the login state: a logged-in user requests translated
            // replies and each reply is marked to show translated text, while a guest gets false
            // for both.
            val isTranslate = ProfileModule.checkLoginState()

            when (val result =
                momentHttpService.getReplies(DetailReplyListReq(pageNo, topicId, isTranslate = isTranslate))) {
                is Result.Success -> {
                    val replyedList = result.response.data
                    if (!replyedList.isNullOrEmpty()) {
                        for (item in replyedList) {
                            // Replies with null content are skipped by the safe call and keep
                            // their current flag.
                            item.content?.showTranslateText = isTranslate

                        }
                        replyList.setValueSafe(Result.Success(replyedList))
                    } else {
                        replyList.setValueSafe(
                            Result.Failure(ServerError("${result.response.message}", result.response.code))
                        )
                    }
                }

                is Result.Failure -> replyList.setValueSafe(Result.Failure(mapError(result.error)))
            }
        }
    }

    // 加载话题详情
    fun getTopicDetail(topicId: Long): LiveData<Result<TopicDetailInfo>> {
        // A fresh LiveData is made on each call, so a caller sees only the result of its own load.
        val liveData = ObservableLiveData<Result<TopicDetailInfo>>()
        viewModelScope.launch {
            val isTranslate = ProfileModule.checkLoginState()
            when (val result = momentHttpService.getMomentDetail(topicId, isTranslate)) {
                is Result.Success -> {
                    val topicDetailInfo = result.response.data?.topicDetailInfo
                    if (topicDetailInfo != null) {
                        // Marks the topic body and every embedded reply with the same flag that
                        // was sent in the request, so the display matches what the server
                        // returned.
                        topicDetailInfo.content.content?.showTranslateText = isTranslate
                        topicDetailInfo.replyInfo?.forEach { item ->
                            item.content?.showTranslateText = isTranslate
                        }
                        liveData.setValueSafe(Result.Success(topicDetailInfo))
                    } else {
                        // When the topic data is null, the returned liveData gets a Failure carrying
                        // the server's message and code.
                        liveData.setValueSafe(
                            Result.Failure(ServerError("${result.response.message}", result.response.code))
                        )
                    }
                    // When the topic data is null, topicDetail gets a Success holding null, which its
                    // observers read as a topic with nothing to show.
                    @Suppress("UNCHECKED_CAST")
                    topicDetail.setValueSafe(Result.Success(topicDetailInfo) as Result<TopicDetailInfo>)
                }

                is Result.Failure -> {
                    // Both outputs get the error mapped the same way, so the caller's LiveData and
                    // shared observers see the same failure.
                    liveData.setValueSafe(Result.Failure(mapError(result.error)))
                    topicDetail.setValueSafe(Result.Failure(mapError(result.error)))
                }
            }
        }
        // Returned at once, before the request finishes, so its value only arrives later through
        // observation.
        return liveData
    }

    fun requestGiftList(topicId: Long, pageNo: Int) {
        viewModelScope.launch {
            // GiftCommentReq takes topicId first and then pageNo, which is the reverse of the
            // order used for the reply and like requests.
            when (val result = momentHttpService.getGiftList(GiftCommentReq(topicId, pageNo))) {
                is Result.Success -> {
                    val giftCommentInfo = result.response.data
                    if (giftCommentInfo != null) {
                        giftResult.setValueSafe(Result.Success(giftCommentInfo))
                    } else {
                        giftResult.setValueSafe(Result.Failure(ServerError()))
                    }
                }

                is Result.Failure -> giftResult.setValueSafe(Result.Failure(mapError(result.error)))
            }
        }
    }
}
