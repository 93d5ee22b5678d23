/*
 * Gson-mapped queue of red packets for one room, tagged with a seqId.
 */
package app.room.notify

import com.lanlatix.weparty.module.room.data.RedPacketInfo
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property roomId is read from the JSON key "roomID", with a capital ID.
 */
data class RoomRedPacketQueueNotify(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("roomID") val roomId: Long,
    @SerializedName("redPackets") val redPackets: List<RedPacketInfo>,
)
