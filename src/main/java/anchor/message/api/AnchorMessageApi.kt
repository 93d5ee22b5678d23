package anchor.message.api

import SSs55.SssSSSS5_2
import SSs55.sss55SSsS5_2
import anchor.message.model.AnchorMessage
import anchor.message.model.ReplyAnchorMessageReq
import app.network.response.BaseResponse
import platform.Result2

/**
 * Both calls suspend and return a Result2. The anchor message list inside the response may be
 * null.
 */
interface AnchorMessageApi {
    @SssSSSS5_2("config/replyAnchorMessage")
    suspend fun replyAnchorMessage(@sss55SSsS5_2 body: ReplyAnchorMessageReq): Result2<BaseResponse<Any?>>

    @SssSSSS5_2("config/getAnchorMessage")
    suspend fun getAnchorMessage(): Result2<BaseResponse<List<AnchorMessage>?>>
}
