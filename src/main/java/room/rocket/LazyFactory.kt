/*
 * Retrofit service for the room rocket activity. Four GET calls send query parameters, and one
 * POST sends a GetRocketKingReq body. Every method suspends, so it must be called from a
 * coroutine.
 */
package room.rocket

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.network.response.BaseResponse
import app.rocket.data.GetRocketKingReq
import app.rocket.data.RocketRankUserInfo
import app.rocket.data.RocketUserRewardInfo
import app.rocket.data.RocketWeekRankInfo
import app.rocket.model.RocketInfo
import app.rocket.model.RocketRewardRecordRes
import platform.ApiResult

/**
 * Each call suspends and returns the server's BaseResponse wrapped in ApiResult, so callers check
 * both the ApiResult outcome and the response.
 */
interface LazyFactory {
    /**
     * Both show parameters are sent as Int query values, and roomId goes under the lowercase key
     * roomid.
     */
    @GET("activity/getRoomRocketInfo")
    suspend fun fetchRocketInfo(
        @Query("roomid") roomId: Long,
        @Query("showRewardInfo") showRewardInfo: Int,
        @Query("showWeekRankInfo") showWeekRankInfo: Int,
    ): ApiResult<BaseResponse<RocketInfo>>

    @GET("activity/getRoomRocketRewardInfoByLevel")
    suspend fun fetchRewardInfoByLevel(
        @Query("roomid") roomId: Long,
        @Query("level") level: Int
    ): ApiResult<BaseResponse<RocketUserRewardInfo>>

    /**
     * Paged by currentPage and size, and the only call here that sends no room id.
     */
    @GET("activity/getRoomRocketRewardInfo")
    suspend fun fetchRewardInfo(
        @Query("currentPage") currentPage: Int,
        @Query("size") size: Int
    ): ApiResult<BaseResponse<RocketRewardRecordRes>>

    /**
     * Uses POST, so the request fields come from the serialized GetRocketKingReq body, not from
     * query keys.
     */
    @POST("activity/getRoomRocketWeekRankInfo")
    suspend fun fetchWeekRankInfo(
        @Body body: GetRocketKingReq
    ): ApiResult<BaseResponse<RocketWeekRankInfo>>

    /**
     * Takes the same roomid and level keys as fetchRewardInfoByLevel but gets back a list of
     * users.
     */
    @GET("activity/getRoomRocketTopUser")
    suspend fun fetchTopUsers(
        @Query("roomid") roomId: Long,
        @Query("level") level: Int
    ): ApiResult<BaseResponse<List<RocketRankUserInfo>>>
}
