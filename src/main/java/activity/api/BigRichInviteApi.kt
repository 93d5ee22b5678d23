/*
 * Retrofit suspend endpoints for the invite activity, reached over GET and POST paths. Every call
 * returns the server's BaseResponse wrapped in Result, so callers unwrap both the call outcome and
 * the response envelope.
 */
package activity.api

import platform.ApiResult as Result
import app.torvarel.model.TorvaRelInviteConfigRes
import app.torvarel.model.TorvaRelInviteLinkReq
import app.torvarel.model.TorvaRelInviteLinkRes as InviteLinkRes
import app.torvarel.model.RewardRecordData
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.operation.invite.data.TorvaRelInviteData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Big Support 邀请活动的 API
 * 
 */
interface BigRichInviteApi {
    
    @GET("activity/bigRichInviteInfo")
    suspend fun getInviteInfo(): Result<BaseResponse<TorvaRelInviteConfigRes>>

    /**
     * The inviter and room id go out as query parameters named inviter and roomid.
     */
    @GET("activity/getNewUserInviteRewardInfo")
    suspend fun getNewUserInviteRewardInfo(@Query("inviter") inviter: String, @Query("roomid") roomId: String): Result<BaseResponse<TorvaRelInviteData>>

    @GET("activity/bigRichInviteRecordList")
    suspend fun getInviteRecordList(): Result<BaseResponse<List<RewardRecordData>>>

    /**
     * The link request is serialized as the POST body.
     */
    @POST("activity/getBigRichInviteUrl")
    suspend fun getInviteUrl(@Body req: TorvaRelInviteLinkReq): Result<BaseResponse<InviteLinkRes>>

    /**
     * Sends no parameters, and its payload is typed Any, so callers get no typed data back.
     */
    @POST("activity/takeBigRichInviteReward")
    suspend fun takeInviteReward(): Result<BaseResponse<Any>>


}
