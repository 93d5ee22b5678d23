package com.lanlatix.weparty.moment.manager

import app.moment.api.MomentApi
import app.moment.data.MomentMsgCount
import app.moment.error.mapError
import app.moment.listener.MomentActionListener
import app.moment.request.AdminPenalizeReq
import app.moment.request.CommentDelReq
import app.moment.request.CommentReq
import app.moment.request.LikeReq
import app.moment.request.MomentDeleteOperation
import app.moment.request.MomentReplyDeleteOperation
import app.moment.request.PubTopicReq
import app.moment.request.ReplyResult
import app.moment.request.UpdateCommentReq
import app.moment.request.MomentReportExtraParam
import app.network.response.BaseResponse
import com.google.gson.Gson
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.weparty.network.HttpClient
import platform.ApiResult

fun createMomentManager(): IMomentManager = MomentManager()

/**
 * The moment actions of the signed-in user: each goes to the moment API, and on success the
 * listeners (the moment view models) hear what changed, with the ids the request named.
 */
class MomentManager : BaseFrame<MomentActionListener>(), IMomentManager {
    /** Looked up on each call, so it follows the network service that the app holds now. */
    private val api: MomentApi get() = HttpClient.create(MomentApi::class.java)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRecommendMoments() = api.getRedPointMessage() as ApiResult<BaseResponse<MomentMsgCount>>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getFollowMoments() = api.getNewMessage() as ApiResult<BaseResponse<MomentMsgCount>>

    /** Sends a reply; the result carries the topic, the replied user and the text for the lists. */
    override suspend fun fetchMomentDetail(req: CommentReq): ApiResult<ReplyResult> {
        return when (val r = api.addReply(req)) {
            is ApiResult.Success -> {
                val result = r.value.data ?: return ApiResult.Failure(CommonDataNullError())
                result.sequence = req.topicId
                result.remark = req.replyUid
                result.tag = req.content?.text
                notifyListeners { it.notifySendReplySuccess(result) }
                ApiResult.Success(result)
            }
            is ApiResult.Failure -> ApiResult.Failure(mapError(r.error))
        }
    }

    /** Publishes a moment. */
    override suspend fun getUserMoments(req: PubTopicReq): ApiResult<BaseResponse<Any>> {
        val r = api.addTopic(req)
        if (r is ApiResult.Success) notifyListeners { it.notifySendMomentSuccess() }
        @Suppress("UNCHECKED_CAST")
        return (if (r is ApiResult.Failure) ApiResult.Failure(mapError(r.error)) else r) as ApiResult<BaseResponse<Any>>
    }

    /** An admin's removal of a moment. */
    override suspend fun deleteMoment(req: AdminPenalizeReq): ApiResult<Any> = done(api.penalizeUser(req)) {
        it.notifyDeleteMoment(MomentDeleteOperation(req.reportedTopicId))
    }

    /** Deletes one of the user's replies. */
    override suspend fun reportMoment(req: CommentDelReq): ApiResult<Any> {
        return when (val r = api.deleteReply(req)) {
            is ApiResult.Success -> {
                val result = r.value.data ?: return ApiResult.Failure(CommonDataNullError())
                result.removedCount = req.replyId
                result.remainingCount = req.topicId
                notifyListeners { it.notifyDeleteMomentReply(result) }
                ApiResult.Success(result)
            }
            is ApiResult.Failure -> ApiResult.Failure(mapError(r.error))
        }
    }

    /** Changes the status of the user's own moment (deletes it). */
    override suspend fun publishMoment(req: UpdateCommentReq): ApiResult<Any> = done(api.updateTopic(req)) {
        it.notifyDeleteMoment(MomentDeleteOperation(req.topicId))
    }

    /** Likes or unlikes a moment. */
    override suspend fun commentMoment(req: LikeReq): ApiResult<Any> {
        return when (val r = api.operateLike(req)) {
            is ApiResult.Success -> {
                val op = r.value.data ?: return ApiResult.Failure(CommonDataNullError())
                op.liked = req.like
                op.pendingCount = req.topicId
                notifyListeners { it.notifyLikeStatus(op) }
                ApiResult.Success(op)
            }
            is ApiResult.Failure -> ApiResult.Failure(mapError(r.error))
        }
    }

    /** An admin's removal of a reply: the reply's id travels in the extra params. */
    override suspend fun likeMoment(req: AdminPenalizeReq): ApiResult<Any> = done(api.penalizeUser(req)) {
        val replyId = Gson().fromJson(req.extraParams, MomentReportExtraParam::class.java)?.replyId ?: 0L
        it.notifyAdminDeleteMomentReply(MomentReplyDeleteOperation(req.reportedTopicId, replyId))
    }

    private fun done(r: ApiResult<BaseResponse<Any?>>, action: (MomentActionListener) -> Unit): ApiResult<Any> = when (r) {
        is ApiResult.Success -> {
            notifyListeners(action)
            ApiResult.Success(r.value.data ?: Any())
        }
        is ApiResult.Failure -> ApiResult.Failure(mapError(r.error))
    }
}
