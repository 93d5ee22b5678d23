package lorsafen

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.match.model.CallMatchConfig
import app.match.model.CallMatchReq
import app.match.model.CallMatchResult
import app.match.model.CallTopicsReq
import app.match.model.CallTopicsRes
import app.match.model.TakeMatchOrderReq
import app.match.model.TakeMatchOrderRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult as Result

/**
 * Each call suspends and returns a Result wrapping a BaseResponse, so callers unwrap both layers.
 * Starting and cancelling a match both take CallMatchReq and return an untyped body. showUserInfo
 * posts the bare user id as its body, while getLorsaFenChance is a GET taking both device ids as
 * query strings.
 */
interface LorsaFenApi {
    /**
     * 获取语聊匹配话题
     */
    @POST("match/get_lorsafen_topics")
    suspend fun getLorsaFenTopics(@Body req: CallTopicsReq): Result<BaseResponse<CallTopicsRes>>

    /**
     * 查询语聊匹配状态
     */
    @POST("match/query_voice_matching")
    suspend fun queryVoiceMatching(@Body req: CallMatchReq): Result<BaseResponse<CallMatchResult>>

    /**
     * 展示用户信息
     */
    @POST("match/show_userinfo")
    suspend fun showUserInfo( @Body userId: Long): Result<BaseResponse<UserInfo>>


    /**
     * 取消语聊匹配
     */
    @POST("match/cancel_voice_matching")
    suspend fun cancelVoiceMatching(@Body req: CallMatchReq): Result<BaseResponse<Any>>

    /**
     * 发起语聊匹配接口
     */
    @POST("match/add_voice_matching")
    suspend fun addVoiceMatching(@Body req: CallMatchReq): Result<BaseResponse<Any>>

    /**
     * 选择匹配订单
     */
    @POST("match/take_match_order")
    suspend fun takeMatchOrder(@Body req: TakeMatchOrderReq): Result<BaseResponse<TakeMatchOrderRes>>

    /**
     * 获取发起语聊匹配次数
     */
    @GET("match/get_lorsafen_chance")
    suspend fun getLorsaFenChance(
        @Query("userDeviceId") userDeviceId: String,
        @Query("userNewDeviceId") userNewDeviceId: String
    ): Result<BaseResponse<CallMatchConfig>>
}
