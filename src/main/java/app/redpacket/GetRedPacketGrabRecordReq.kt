package app.redpacket

import com.google.gson.annotations.SerializedName

/**
 * 获取红包抢取记录
 */
data class GetRedPacketGrabRecordReq(
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("roomID") val roomId: Long,
    @SerializedName("redPacketId") val redPacketId: String,
)
