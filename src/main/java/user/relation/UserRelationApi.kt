/*
 * Declares the Retrofit suspend endpoints for following, fans, blacklists and relationship
 * lookups; each returns an ApiResult wrapping the server's BaseResponse, so callers check both
 * layers.
 */
package user.relation

import app.network.response.BaseResponse
import follow.model.FollowInfoRes
import follow.model.FollowRelationShipRes
import follow.model.FollowUserReq
import follow.model.UserRelationShipsReq
import follow.model.NewFan
import follow.model.RecommendUser
import follow.model.RelationShipInfoRes
import follow.model.UserFanInfo
import follow.model.UserFollowingInfo
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 用户关系服务
 */
interface UserRelationApi {
    /**
     * The payload type here is non-null Any, unlike the nullable Any? of the blacklist calls.
     */
    @POST("user/follow")
    suspend fun follow(@Body body: FollowUserReq): ApiResult<BaseResponse<Any>>

    @GET("user/getFollowCount")
    suspend fun getFollowInfo(@Query("buid") buid: Long? = null): ApiResult<BaseResponse<FollowInfoRes?>>

    @POST("user/getUserRelationShip")
    suspend fun getUserRelationShips(@Body body: UserRelationShipsReq): ApiResult<BaseResponse<List<FollowRelationShipRes>?>>

    /**
     * The list is declared non-null here, while getFans declares a nullable one.
     */
    @GET("user/getFollowings")
    suspend fun getFollowings(): ApiResult<BaseResponse<List<UserFollowingInfo>>>

    @GET("user/getFans")
    suspend fun getFans(): ApiResult<BaseResponse<List<UserFanInfo>?>>

    /**
     * The id is substituted into the path, e.g. 42 gives user/addBlacklist/42, and no body is
     * sent.
     */
    @POST("user/addBlacklist/{blacklistUid}")
    suspend fun addBlacklist(@Path("blacklistUid") blacklistUid: Long): ApiResult<BaseResponse<Any?>>

    /**
     * Uses the same path pattern as addBlacklist, with the id in the URL.
     */
    @POST("user/delBlacklist/{blacklistUid}")
    suspend fun delBlacklist(@Path("blacklistUid") blacklistUid: Long): ApiResult<BaseResponse<Any?>>

    @GET("user/getBlacklists")
    suspend fun getBlacklists(): ApiResult<BaseResponse<List<NewFan>>>

    /**
     * This is the single-user lookup, using GET with the id in the path rather than the POST body
     * used by getUserRelationShips.
     */
    @GET("user/getUserRelationShip/{bUid}")
    suspend fun getUserRelationShip(@Path("bUid") bUid: Long): ApiResult<BaseResponse<RelationShipInfoRes?>>

    /**
     * Retrofit repeats the key for each element, so [7, 9] becomes ?bUids=7&bUids=9, and an empty
     * list adds no parameter.
     */
    @GET("user/getBatchUserRelationShip")
    suspend fun getBatchUserRelationShip(@Query("bUids") bUids: List<Long>): ApiResult<BaseResponse<List<FollowRelationShipRes>?>>

    // 获取推荐用户（按性别）
    @GET("user/getRecommendUsers")
    suspend fun getRecommendUsers(@Query("gender") gender: Int): ApiResult<BaseResponse<List<RecommendUser>?>>

    // 获取互关好友（limitFlag 默认为 1）
    @GET("user/getFollowEachOthers")
    suspend fun getFollowEachOthers(@Query("limitFlag") limitFlag: Int? = 1): ApiResult<BaseResponse<List<UserFanInfo>?>>

    // 黑名单检查
    @GET("user/checkIsBlacklist/{blacklistUid}")
    suspend fun checkIsBlacklist(@Path("blacklistUid") blacklistUid: Long): ApiResult<BaseResponse<Boolean>>

    // 是否有新粉丝
    @GET("user/showNewFans")
    suspend fun showNewFans(): ApiResult<BaseResponse<Boolean>>
}
