/*
 * Declares the Retrofit endpoints behind the medal screens. They fetch grouped page info, one
 * medal's details, common IM messages by type and a user's medal wall, and post new-medal updates.
 * Each suspend call returns an ApiResult wrapping the server's BaseResponse envelope.
 */
package com.lanlatix.weparty.medal.datasource

import retrofit2.http.Body
import retrofit2.http.GET
import http.ApiMethod
import retrofit2.http.POST
import retrofit2.http.Query
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import com.lanlatix.weparty.module.medal.data.MedalPageInfoData
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import medal.model.HistoryMedalRes as HistoryMedalPage
import medal.model.UpdateUserNewMedalReq as UpdateUserMedalReq

interface MedalApi {

    @GET("config/medal/getNewMedalGroupInfoWithTab")
    @ApiMethod
    suspend fun getNewMedalGroupInfoWithTab(
        @Query("uid") uid: Long?
    ): ApiResult<BaseResponse<Map<String, Map<String, MedalPageInfoData>>>>

    /**
     * Either id may be null, and that parameter is then left out of the request.
     */
    @GET("config/medal/getNewMedalGroupDetails")
    @ApiMethod
    suspend fun getNewMedalGroupDetails(
        @Query("uid") userId: Long?,
        @Query("medalId") medalId: Long?
    ): ApiResult<BaseResponse<List<MedalInfoData>>>

    /**
     * The request object is serialized as the JSON body of the POST.
     */
    @POST("config/medal/updateUserNewMedal")
    suspend fun updateUserNewMedal(
        @Body req: UpdateUserMedalReq
    ): ApiResult<BaseResponse<Any>>

    /**
     * Retrofit repeats the key for each list item. For example, [1, 2] becomes
     * messageTypes=1&messageTypes=2.
     */
    @GET("im/commonMessage/getListByTypes")
    suspend fun getCommonMessagesByTypes(
        @Query("messageTypes") messageTypes: List<Int>,
        @Query("status") status: Int
    ): ApiResult<BaseResponse<HistoryMedalPage>>

    /**
     * showAll is an Int, so callers must convert their Boolean flag first.
     */
    @GET("config/medal/getUserNewMedalsWall")
    suspend fun getUserNewMedalsWall(
        @Query("uid") uid: Long?,
        @Query("showAll") showAll: Int,
    ): ApiResult<BaseResponse<UserMedalsWallRes>>
}
