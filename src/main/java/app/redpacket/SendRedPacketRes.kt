/*
 * Reply to a send, returning the new red packet's string id alongside the seqId.
 */
package app.redpacket

import com.google.gson.annotations.SerializedName

data class SendRedPacketRes(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("redPacketId") val redPacketId: String
)
