package com.lanlatix.weparty.log.api

import app.network.response.BaseResponse
import okhttp3.MultipartBody
import platform.ApiResult
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's log files sent to the server, for feedback and for the support staff.
 */
interface LogApi {

    @Multipart
    @POST("log/upload")
    suspend fun uploadLog(@Part files: List<MultipartBody.Part>): ApiResult<BaseResponse<Any?>>

    /** Asks the server to have the app of [uid] upload its logs. */
    @POST("log/fetchUserLog")
    suspend fun fetchUserLog(@Query("uid") uid: Long): ApiResult<BaseResponse<Any?>>
}
