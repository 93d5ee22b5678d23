/*
 * Declares the Retrofit endpoints for new-user invite and on-mic rewards, banner and global room
 * config, and joining an invite group. Retrofit generates the implementation, so callers only
 * await these calls from a coroutine.
 */
package app.api.activity

import config.DecorApi
import config.HeadlineOpListener
import config.LevelConfig
import config.GlobalConfigReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import app.group.JoinGroupReq
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.operation.newusergift.data.NewUserGiftData
import com.lanlatix.weparty.module.operation.newuserinvite.data.NewUserInviteReward
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult

/**
 * Every call suspends, and each response body is wrapped as ApiResult<BaseResponse<...>>.
 */
interface ActivityApi {
    /**
     * The code is put into the URL path, and follow goes in the query string as false when the
     * caller leaves it out.
     */
    @POST("activity/userInviteRebate/{code}")
    suspend fun getNewUserInviteReward(
        @Path("code") code: String,
        @Query("follow") follow: Boolean = false,
    ): ApiResult<BaseResponse<NewUserInviteReward>>

    /**
     * The Kotlin parameter rId is sent under the query name showRoomId.
     */
    @GET("activity/getNewUserOnMicRewardInfo")
    suspend fun getNewUserOnMicRewardInfo(@Query("showRoomId") rId: Int): ApiResult<BaseResponse<NewUserGiftData>>

    /**
     * The request object is written into the POST body by the converter that Retrofit is set up
     * with.
     */
    @POST("config/getBannerConfig")
    suspend fun getBannerConfig(@Body req: DecorApi): ApiResult<BaseResponse<HeadlineOpListener>>

    @POST("activity/joinInviteGroup")
    suspend fun joinInviteGroup(@Body req: JoinGroupReq): ApiResult<BaseResponse<UserInfo>>

    @POST("config/getGlobalRoomConfig")
    suspend fun getGlobalRoomConfig(@Body req: GlobalConfigReq): ApiResult<BaseResponse<LevelConfig>>
}
