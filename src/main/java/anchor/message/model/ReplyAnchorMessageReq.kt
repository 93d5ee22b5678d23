/*
 * Request body that replies to one anchor message, naming it by id and type and giving a reply
 * code.
 */
package anchor.message.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class ReplyAnchorMessageReq(
    @Must @SerializedName("messageId") val messageId: Long,
    @Must @SerializedName("messagetype") val messageType: Int,
    @Must @SerializedName("replyCode") val replyCode: Int,
)
