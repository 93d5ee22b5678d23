/*
 * Heartbeat call under the PING uri, suspending until an ApiResult that wraps a BaseResponse of
 * PingResponse arrives.
 */
package com.lanlatix.weparty.network

import retrofit2.http.Body
import app.network.response.BaseResponse
import com.lanlatix.frame.network.socket.annotation.Uri
import platform.ApiResult

internal interface PingApi {

    @Uri("PING")
    suspend fun ping(@Body request: PingRequest): ApiResult<BaseResponse<PingResponse>>

}
