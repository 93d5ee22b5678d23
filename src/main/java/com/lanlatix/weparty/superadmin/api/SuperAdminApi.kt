package com.lanlatix.weparty.superadmin.api

import app.network.response.BaseResponse
import penalty.RoomPenaltyRequest
import penalty.SuperAdminPenalty
import penalty.UserPenaltyRequest
import platform.Result2
import report.ReportRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The super admin's calls: its penalty rights, penalizing a user or a room, and reporting a user. */
interface SuperAdminApi {

    @GET("superAdmin/getPenaltyInfo")
    suspend fun fetchSuperAdminPenalty(): Result2<BaseResponse<SuperAdminPenalty>>

    @POST("superAdmin/penalizeUser")
    suspend fun penalizeUser(@Body req: UserPenaltyRequest): Result2<BaseResponse<Any>>

    @POST("superAdmin/penalizeRoom")
    suspend fun penalizeRoom(@Body req: RoomPenaltyRequest): Result2<BaseResponse<Any>>

    @POST("report/reportUser")
    suspend fun reportUser(@Body req: ReportRequest): Result2<BaseResponse<Any>>
}
