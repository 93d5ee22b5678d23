/*
 * Declares the suspend operations for the recommend and follow feeds, moment detail, a user's
 * moments, and the delete, report, publish, like and comment actions. Callers await each call and
 * branch on the ApiResult it returns.
 */
package com.lanlatix.weparty.moment.manager

import com.lanlatix.frame.frame.ListenerHolder
import app.moment.data.MomentMsgCount
import app.moment.listener.MomentActionListener
import platform.ApiResult
import app.moment.request.AdminPenalizeReq
import app.moment.request.CommentDelReq
import app.moment.request.CommentReq
import app.moment.request.LikeReq
import app.moment.request.PubTopicReq
import app.moment.request.ReplyResult
import app.moment.request.UpdateCommentReq
import app.network.response.BaseResponse

/**
 * Besides the suspend calls, this manager keeps MomentActionListener registrations through
 * ListenerHolder. Every call reports its outcome as a ApiResult.
 */
interface IMomentManager : ListenerHolder<MomentActionListener> {
    /**
     * Neither feed call takes a parameter, so a caller cannot pass a page or filter into it.
     */
    suspend fun getRecommendMoments(): ApiResult<BaseResponse<MomentMsgCount>>
    suspend fun getFollowMoments(): ApiResult<BaseResponse<MomentMsgCount>>
    /**
     * Unlike the feed calls, this result is not wrapped in BaseResponse.
     */
    suspend fun fetchMomentDetail(req : CommentReq ): ApiResult<ReplyResult>
    suspend fun getUserMoments(req: PubTopicReq): ApiResult<BaseResponse<Any>>
    /**
     * The action calls yield ApiResult<Any>, so callers can tell success from failure but get no
     * typed payload.
     */
    suspend fun deleteMoment(req:AdminPenalizeReq): ApiResult<Any>
    suspend fun reportMoment(req:CommentDelReq): ApiResult<Any>
    suspend fun publishMoment(req:UpdateCommentReq): ApiResult<Any>
    suspend fun likeMoment(req:AdminPenalizeReq): ApiResult<Any>
    suspend fun commentMoment(req:LikeReq):ApiResult<Any>
}
