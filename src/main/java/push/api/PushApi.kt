package push.api

import app.network.response.BaseResponse
import platform.Result2
import push.model.LazyValue
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 推送通知服务
 */
interface PushApi {
    /**
     * The token payload goes in the body; the response data is untyped.
     */
    @POST("push/report_device_token")
    suspend fun reportDeviceToken(@Body body: LazyValue): Result2<BaseResponse<Any?>>
}
