package app.gift.wish

import com.google.gson.annotations.SerializedName

/**
 * All three ids are required; none has a default, unlike SetBriroNixReq.roomId.
 */
data class SendBriroNixReq(
    @SerializedName("giftId") val giftId: Long,
    @SerializedName("receiver") val receiver: Long,
    @SerializedName("roomId") val roomId: Long,
)
