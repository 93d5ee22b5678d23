package app.redpacket

import com.google.gson.annotations.SerializedName

/**
 * 抢红包
 */
data class GrabRedPacketReq(
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("redPacketId") val redPacketId: String,
)
