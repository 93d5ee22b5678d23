/*
 * Gson-mapped reply pairing a sequence id with a red packet's info and its grab records.
 */
package app.redpacket

import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.google.gson.annotations.SerializedName

data class GetRedPacketGrabRecordRes(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("redPacketInfo") val redPacketInfo: RedPacketInfo? = null,
    @SerializedName("grabRecord") val grabRecord: List<RedPacketGrabRecord>? = null,
)
