package http

import app.level.LevelData
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.level.data.UserLevelConfigData
import level.detail.GetSVipConfigReq
import level.detail.GetSVipConfigRes
import level.detail.GetVipConfigReq
import level.detail.GetVipConfigRes
import leveldata.DecorApi
import app.level.LevelUpOtherReq
import com.lanlatix.weparty.module.level.data.BirthdayBagData
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Users' levels: a user's level and experience, the VIP and SVIP level configs, level rewards, the SVIP birthday bag. */
interface LevelHttpService {

    @GET("user/getLevelInfo")
    suspend fun getLevelInfo(@Query("uid") uid: Long): ApiResult<BaseResponse<LevelData>>

    @POST("user/addLevelExp")
    suspend fun addLevelExp(@Query("type") type: Int): ApiResult<BaseResponse<LevelData>>

    @POST("config/getVipConfig")
    suspend fun getVipConfigs(@Body req: GetVipConfigReq = GetVipConfigReq()): ApiResult<BaseResponse<GetVipConfigRes>>

    @POST("config/getSVipConfig")
    suspend fun getSvipConfigs(@Body req: GetSVipConfigReq = GetSVipConfigReq()): ApiResult<BaseResponse<GetSVipConfigRes>>

    @GET("user/getLevelConfig")
    suspend fun fetchUserLevelConfig(): ApiResult<BaseResponse<Map<String, List<UserLevelConfigData>>>>

    @POST("user/takeLevelReward")
    suspend fun requestLevelReward(@Query("level") level: Int): ApiResult<BaseResponse<Any>>

    /** Congratulates a user on a new level with a reward. */
    @POST("user/levelUpOther")
    suspend fun levelUpOther(@Body req: LevelUpOtherReq): ApiResult<BaseResponse<Any>>

    /** The SVIP birthday bag messages the user has not taken yet. */
    @GET("svip/getBirthdayBag")
    suspend fun getBirthdayBag(): ApiResult<BaseResponse<List<BirthdayBagData>>>

    @POST("svip/receiveBirthdayBag")
    suspend fun receiveBirthdayBag(@Body req: DecorApi): ApiResult<BaseResponse<Any>>
}
