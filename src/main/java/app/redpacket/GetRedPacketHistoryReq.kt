package app.redpacket

import com.google.gson.annotations.SerializedName

/**
 * 获取红包抢取历史
 */
data class GetRedPacketHistoryReq(
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("roomId") val roomId: Long,
)
