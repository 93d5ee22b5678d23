/*
 * Gson model of one anchor message, each property bound to the JSON key in its SerializedName;
 * messageTime alone lacks the Must annotation.
 */
package anchor.message.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class AnchorMessage constructor(
    @Must @SerializedName("messageId") val messageId: Long,
    @Must @SerializedName("messageType") val messageType: Int,
    @Must @SerializedName("templateMessage") val templateMessage: Int,
    @Must @SerializedName("messageBody") val messageBody: String,
    @SerializedName("messageTime") val messageTime: Long,
)
