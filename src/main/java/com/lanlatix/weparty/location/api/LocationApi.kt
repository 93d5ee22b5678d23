package com.lanlatix.weparty.location.api

import app.network.response.BaseResponse
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

/** The device's location sent to the server (LocationViewModel). */
interface LocationApi {

    @POST("user/reportLocation")
    suspend fun reportLocation(@Body body: Map<String, Double>): ApiResult<BaseResponse<Any?>>
}
