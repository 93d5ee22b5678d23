/*
 * Declares the suspend Retrofit endpoints for game features: lucky fruit and slot machine display
 * data, show configs, activity reward status and claiming, and user game level info. The two GET
 * calls send the client version code and a channel as query parameters, and the POST calls send a
 * request object as the body. Callers that leave out channel get Defaults.getChannel() at the time
 * of the call.
 */
package game.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import channel.Defaults
import app.game.data.CommonActivityRewardInfoReq
import app.game.data.ConfigShowRequest
import app.game.data.GameCheckParam
import app.game.data.GameShowConfig
import app.game.data.GetUserLevelInfoReq
import app.game.data.LuckyFruitShowRes
import app.game.data.SlotConfigInfo
import app.game.data.UserGameLevelInfoResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.game.data.GameActivityRewardInfo
import platform.ApiResult

/**
 * Every endpoint suspends and returns ApiResult wrapping BaseResponse, so callers must check both
 * the outer result and the inner response.
 */
internal interface GameApiService {

    /**
     * Fetches lucky fruit display data for the given version code, whose value comes entirely from
     * the caller.
     */
    @GET("lottery/showLottery")
    suspend fun getLuckyFruitShow(
        @Query("versionCode") versionCode: Int,
        @Query("channel") channel: String = Defaults.getChannel(),
    ): ApiResult<BaseResponse<LuckyFruitShowRes>>

    /**
     * 获取老虎机活动配置信息
     */
    @GET("slot/getSlotConfigInfo")
    suspend fun getSlotConfigInfo(
        @Query("versionCode") versionCode: Int,
        @Query("channel") channel: String = Defaults.getChannel(),
    ): ApiResult<BaseResponse<SlotConfigInfo>>

    /**
     * The data is a map from Int keys to GameShowConfig, so callers look each entry up by key and
     * must handle keys the server leaves out.
     */
    @POST("config/show_config")
    suspend fun getShowConfig(@Body req: ConfigShowRequest): ApiResult<BaseResponse<Map<Int, GameShowConfig>>>

    /**
     * 获取用户是否有奖励可领取
     */
    @POST("activity/userNotReceiveReward")
    suspend fun getUserNotReceiveReward(@Body req: CommonActivityRewardInfoReq): ApiResult<BaseResponse<GameActivityRewardInfo>>

    /**
     * 领取奖励
     */
    @POST("activity/receiveReward")
    suspend fun receiveReward(@Body req: GameCheckParam): ApiResult<BaseResponse<Any>>

    /**
     * 获取用户等级信息
     */
    @POST("game/level/getUserGameLevelInfo")
    suspend fun getUserGameLevelInfo(@Body req: GetUserLevelInfoReq): ApiResult<BaseResponse<UserGameLevelInfoResult>>
}
