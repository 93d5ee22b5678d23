/*
 * Retrofit endpoint that posts a GetGlobalConfigReq as the body and returns the wrapped reply
 * whose success the manager checks.
 */
package com.lanlatix.weparty.config

import http.ApiMethod
import retrofit2.http.Body
import retrofit2.http.POST
import app.network.response.BaseResponse
import platform.ApiResult

internal interface GlobalConfigApi {
    @ApiMethod
    @POST("config/getGlobalConfig")
    suspend fun getGlobalConfig(@Body request: GetGlobalConfigReq): ApiResult<BaseResponse<GetGlobalConfigRes>>
}
