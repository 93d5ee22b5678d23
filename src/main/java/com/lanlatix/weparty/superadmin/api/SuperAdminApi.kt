/*
 * Retrofit endpoints for the super admin screens. Each suspend call returns its outcome wrapped in
 * ApiResult around the server's BaseResponse. The penalize and report calls post their request
 * objects as the body, and their Any payload means callers only use whether the call succeeded.
 */
package com.lanlatix.weparty.superadmin.api

import app.network.response.BaseResponse
import penalty.RoomPenaltyRequest
import penalty.SuperAdminPenalty
import penalty.UserPenaltyRequest
import platform.ApiResult
import report.ReportRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The super admin's calls: its penalty rights, penalizing a user or a room, and reporting a user. */
interface SuperAdminApi {

    @GET("superAdmin/getPenaltyInfo")
    suspend fun fetchSuperAdminPenalty(): ApiResult<BaseResponse<SuperAdminPenalty>>

    @POST("superAdmin/penalizeUser")
    suspend fun penalizeUser(@Body req: UserPenaltyRequest): ApiResult<BaseResponse<Any>>

    @POST("superAdmin/penalizeRoom")
    suspend fun penalizeRoom(@Body req: RoomPenaltyRequest): ApiResult<BaseResponse<Any>>

    @POST("report/reportUser")
    suspend fun reportUser(@Body req: ReportRequest): ApiResult<BaseResponse<Any>>
}
