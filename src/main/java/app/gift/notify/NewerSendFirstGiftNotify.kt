/*
 * Gson-mapped notification payload giving the sender and receiver, by id and name, with its
 * sequence id.
 */
package app.gift.notify

import com.google.gson.annotations.SerializedName

data class NewerSendFirstGiftNotify(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("sender") val sender: Long,
    @SerializedName("senderName") val senderName: String,
    @SerializedName("receiver") val receiver: Long,
    @SerializedName("receiverName") val receiverName: String,
)
