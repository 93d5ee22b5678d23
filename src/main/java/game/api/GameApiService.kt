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
import platform.Result2

/**
 * Every endpoint suspends and returns Result2 wrapping BaseResponse, so callers must check both
 * the outer result and the inner response.
 */
internal interface GameApiService {

    /**
     * The channel default calls Defaults.getChannel() on every call, so callers usually pass only
     * versionCode.
     */
    @GET("lottery/showLottery")
    suspend fun getLuckyFruitShow(
        @Query("versionCode") versionCode: Int,
        @Query("channel") channel: String = Defaults.getChannel(),
    ): Result2<BaseResponse<LuckyFruitShowRes>>

    /**
     * 获取老虎机活动配置信息
     */
    @GET("slot/getSlotConfigInfo")
    suspend fun getSlotConfigInfo(
        @Query("versionCode") versionCode: Int,
        @Query("channel") channel: String = Defaults.getChannel(),
    ): Result2<BaseResponse<SlotConfigInfo>>

    /**
     * JSON object keys arrive as strings; the result map reads them back as Int keys.
     */
    @POST("config/show_config")
    suspend fun getShowConfig(@Body req: ConfigShowRequest): Result2<BaseResponse<Map<Int, GameShowConfig>>>

    /**
     * 获取用户是否有奖励可领取
     */
    @POST("activity/userNotReceiveReward")
    suspend fun getUserNotReceiveReward(@Body req: CommonActivityRewardInfoReq): Result2<BaseResponse<GameActivityRewardInfo>>

    /**
     * 领取奖励
     */
    @POST("activity/receiveReward")
    suspend fun receiveReward(@Body req: GameCheckParam): Result2<BaseResponse<Any>>

    /**
     * 获取用户等级信息
     */
    @POST("game/level/getUserGameLevelInfo")
    suspend fun getUserGameLevelInfo(@Body req: GetUserLevelInfoReq): Result2<BaseResponse<UserGameLevelInfoResult>>
}
