package com.lanlatix.weparty.moment.manager

import com.lanlatix.frame.frame.ListenerHolder
import app.moment.data.MomentMsgCount
import app.moment.listener.MomentActionListener
import platform.Result2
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
 * ListenerHolder. Every call reports its outcome as a Result2.
 */
interface IMomentManager : ListenerHolder<MomentActionListener> {
    suspend fun getRecommendMoments(): Result2<BaseResponse<MomentMsgCount>>
    suspend fun getFollowMoments(): Result2<BaseResponse<MomentMsgCount>>
    suspend fun fetchMomentDetail(req : CommentReq ): Result2<ReplyResult>
    suspend fun getUserMoments(req: PubTopicReq): Result2<BaseResponse<Any>>
    suspend fun deleteMoment(req:AdminPenalizeReq): Result2<Any>
    suspend fun reportMoment(req:CommentDelReq): Result2<Any>
    suspend fun publishMoment(req:UpdateCommentReq): Result2<Any>
    suspend fun likeMoment(req:AdminPenalizeReq): Result2<Any>
    suspend fun commentMoment(req:LikeReq):Result2<Any>
}
