/*
 * Declares one Retrofit suspend endpoint that posts a LazyValue body to push/report_device_token
 * and returns the wrapped server response.
 */
package push.api

import app.network.response.BaseResponse
import platform.ApiResult
import push.model.LazyValue
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 推送通知服务
 */
interface PushApi {
    @POST("push/report_device_token")
    suspend fun reportDeviceToken(@Body body: LazyValue): ApiResult<BaseResponse<Any?>>
}
