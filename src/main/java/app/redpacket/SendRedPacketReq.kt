/*
 * Request to send a red packet into a room with a coin value and grab count.
 */
package app.redpacket

import com.google.gson.annotations.SerializedName

data class SendRedPacketReq(
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("roomID") val roomId: Long,
    @SerializedName("coinValue") val coinValue: Int,
    @SerializedName("grabNum") val grabNum: Int
)
