package anchor.message.api

import retrofit2.http.POST
import retrofit2.http.Body
import anchor.message.model.AnchorMessage
import anchor.message.model.ReplyAnchorMessageReq
import app.network.response.BaseResponse
import platform.Result2

/**
 * Both calls suspend and return a Result2. The anchor message list inside the response may be
 * null.
 */
interface AnchorMessageApi {
    @POST("config/replyAnchorMessage")
    suspend fun replyAnchorMessage(@Body body: ReplyAnchorMessageReq): Result2<BaseResponse<Any?>>

    @POST("config/getAnchorMessage")
    suspend fun getAnchorMessage(): Result2<BaseResponse<List<AnchorMessage>?>>
}
