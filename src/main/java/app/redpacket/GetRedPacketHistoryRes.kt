/*
 * Gson-mapped reply listing the red packet history records of one room, tagged with a sequence id.
 */
package app.redpacket

import com.lanlatix.weparty.module.game.data.RedPacketHistoryRecord
import com.google.gson.annotations.SerializedName

data class GetRedPacketHistoryRes(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("redPacketRecords") val redPacketRecords: List<RedPacketHistoryRecord>
)
