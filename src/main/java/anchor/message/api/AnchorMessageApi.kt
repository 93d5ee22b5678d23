package anchor.message.api

import retrofit2.http.POST
import retrofit2.http.Body
import anchor.message.model.AnchorMessage
import anchor.message.model.ReplyAnchorMessageReq
import app.network.response.BaseResponse
import platform.ApiResult

/**
 * Both calls suspend and return a ApiResult. The anchor message list inside the response may be
 * null.
 */
interface AnchorMessageApi {
    @POST("config/replyAnchorMessage")
    suspend fun replyAnchorMessage(@Body body: ReplyAnchorMessageReq): ApiResult<BaseResponse<Any?>>

    @POST("config/getAnchorMessage")
    suspend fun getAnchorMessage(): ApiResult<BaseResponse<List<AnchorMessage>?>>
}
