/*
 * Gson-mapped reply to a grab, carrying the sequence id and the single resulting grab record.
 */
package app.redpacket

import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.google.gson.annotations.SerializedName

data class GrabRedPacketRes(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("grabRecord") val grabRecord: RedPacketGrabRecord
)
