package app.redpacket

import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.google.gson.annotations.SerializedName

/**
 * 获取房间红包
 */
data class GetRoomRedPacketRes(
    @SerializedName("seqId") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("roomID") val roomId: Long,
    @SerializedName("redPackets") val redPackets: List<RedPacketInfo>? = null,
)
