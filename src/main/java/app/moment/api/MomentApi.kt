/*
 * Declares the Retrofit endpoints for the moment feature: publishing and editing topics, the
 * follow, square and personal feeds, topic detail, messages and unread counts, translations,
 * replies, likes, gift lists and an admin penalty call. POST calls send a serialized request
 * object through @Body, while GET calls take query parameters or none. Paths are relative, so they
 * resolve against the base URL of whichever Retrofit instance builds this interface.
 * getMomentDetail fills its language argument from LanguageManagerHolder when the caller omits it,
 * and Retrofit leaves a null query value out of the URL. Of all the calls, only getSquareFeed
 * carries @ApiMethod.
 */
package app.moment.api

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.moment.data.MomentMsgCount
import app.moment.data.MomentTopicInfo
import app.moment.request.AdminPenalizeReq
import app.moment.request.CommentDelReq
import app.moment.request.CommentDelResult
import app.moment.request.CommentReq
import app.moment.request.DetailReplyListReq
import app.moment.request.GiftCommentReq
import app.moment.request.LikeListReq
import app.moment.request.LikeReq
import app.moment.request.MomentLikeOperation
import app.moment.request.MomentListReq
import app.moment.request.MomentMsgInfoList
import app.moment.request.MomentMsgListReq
import app.moment.request.MomentPersonalListReq
import app.moment.request.MomentTopicDetailData
import app.moment.request.MomentTopicTranslateReq
import app.moment.request.MomentTranslateData
import app.moment.request.MomentTranslateReq
import app.moment.request.PubTopicReq
import app.moment.request.ReplyResult
import app.moment.request.TopicTranslateInfoList
import app.moment.request.UpdateCommentReq
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.moment.data.MomentGiftResult
import app.network.response.BaseResponse
import platform.ApiResult

/**
 * Every call suspends and returns the server envelope BaseResponse wrapped in ApiResult, so callers
 * unwrap both layers.
 */
interface MomentApi {

    /**
     * Publishes a new topic built from PubTopicReq; the payload type is Any?, so callers get back
     * only the envelope's status and no typed topic.
     */
    @POST("gamePlatform/moment/topic/add")
    suspend fun addTopic(
        @Body req: PubTopicReq
    ): ApiResult<BaseResponse<Any?>>

    /**
     * Edits an existing topic using UpdateCommentReq as its body; like addTopic, its payload is
     * untyped.
     */
    @POST("gamePlatform/moment/topic/update")
    suspend fun updateTopic(
        @Body req: UpdateCommentReq
    ): ApiResult<BaseResponse<Any?>>

    /**
     * 获取关注动态列表
     * */
    @POST("gamePlatform/moment/feed/follow")
    suspend fun followFeed(
        @Body req: MomentListReq
    ): ApiResult<BaseResponse<MomentTopicInfo>>

    /**
     * 首页广场（推荐）
     * */
    @ApiMethod
    @POST("gamePlatform/moment/feed/square")
    suspend fun getSquareFeed(
        @Body req: MomentListReq
    ): ApiResult<BaseResponse<MomentTopicInfo>>

    /**
     * 个人首页
     * */
    @POST("gamePlatform/moment/feed/personal")
    suspend fun getPersonalFeed(
        @Body req: MomentPersonalListReq
    ): ApiResult<BaseResponse<MomentTopicInfo>>

    /**
     * 国家列表
     * */
    @GET("gamePlatform/moment/feed/country/list")
    suspend fun getCountryList(): ApiResult<BaseResponse<List<String>>>

    /**
     * 动态详情
     * */
    @GET("gamePlatform/moment/topic/get")
    suspend fun getMomentDetail(
        @Query("topicId") topicId: Long?,
        @Query("isTranslate") isTranslate: Boolean? = false,
        @Query("language") language: String? = LanguageManagerHolder.getInstance()?.languageCode,
    ): ApiResult<BaseResponse<MomentTopicDetailData>>

    /**
     * 消息列表
     * */
    @POST("gamePlatform/moment/feed/message")
    suspend fun getFeedMessage(
        @Body req: MomentMsgListReq
    ): ApiResult<BaseResponse<MomentMsgInfoList>>

    /**
     * 申请翻译
     */
    @POST("gamePlatform/moment/feed/squareTran")
    suspend fun fetchFeedSquareTran(
        @Body req: MomentTopicTranslateReq
    ): ApiResult<BaseResponse<TopicTranslateInfoList>>

    /**
     * A translation call on the shorter moment/tran path that returns a single
     * MomentTranslateData, whereas fetchFeedSquareTran returns a TopicTranslateInfoList.
     */
    @POST("gamePlatform/moment/tran")
    suspend fun getMomentTran(
        @Body req: MomentTranslateReq
    ): ApiResult<BaseResponse<MomentTranslateData>>

    /**
     * 发布评论
     * */
    @POST("gamePlatform/moment/reply/add")
    suspend fun addReply(
        @Body req: CommentReq
    ): ApiResult<BaseResponse<ReplyResult>>

    /**
     * Sends the like operation described by LikeReq; MomentLikeOperation carries the server's
     * result of that operation.
     */
    @POST("gamePlatform/moment/like/operate")
    suspend fun operateLike(
        @Body req: LikeReq
    ): ApiResult<BaseResponse<MomentLikeOperation>>

    /**
     * Its payload is declared nullable, so callers must handle a successful envelope that carries
     * no MomentMsgCount.
     */
    @GET("gamePlatform/moment/feed/red_point_message")
    suspend fun getRedPointMessage(): ApiResult<BaseResponse<MomentMsgCount?>>

    /**
     * Has the same nullable MomentMsgCount result as getRedPointMessage but is served from a
     * different path.
     */
    @GET("gamePlatform/moment/feed/new_message")
    suspend fun getNewMessage(): ApiResult<BaseResponse<MomentMsgCount?>>

    /**
     * 礼物列表
     * */
    @POST("gamePlatform/moment/gift/list")
    suspend fun getGiftList(
        @Body req: GiftCommentReq
    ): ApiResult<BaseResponse<MomentGiftResult>>

    /**
     * 评论列表
     * */
    @POST("gamePlatform/moment/reply/get")
    suspend fun getReplies(
        @Body req: DetailReplyListReq
    ): ApiResult<BaseResponse<List<ReplyInfo>>>


    /**
     * 删除评论
     * */
    @POST("gamePlatform/moment/reply/delete")
    suspend fun deleteReply(
        @Body req: CommentDelReq
    ): ApiResult<BaseResponse<CommentDelResult>>

    /**
     * This path sits under report/ rather than the gamePlatform/moment prefix, yet it still goes
     * to the same base URL; its payload is untyped.
     */
    @POST("report/superAdminPenalizeUser")
    suspend fun penalizeUser(
        @Body req: AdminPenalizeReq
    ): ApiResult<BaseResponse<Any?>>

    /**
     * Returns the users matching LikeListReq as a plain list of LikeUserInfo inside the envelope.
     */
    @POST("gamePlatform/moment/like/get")
    suspend fun getLikes(@Body req: LikeListReq): ApiResult<BaseResponse<List<LikeUserInfo>>>
}
