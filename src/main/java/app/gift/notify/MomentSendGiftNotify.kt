/*
 * Gson maps the JSON keys giftCoins, topicId and giftCount onto this notification's three fields.
 */
package app.gift.notify

import com.google.gson.annotations.SerializedName

data class MomentSendGiftNotify(
    @SerializedName(value = "giftCoins")
    val giftCoins: Long,

    @SerializedName(value = "topicId")
    val topicId: Long,

    @SerializedName(value = "giftCount")
    val giftCount: Int
)
