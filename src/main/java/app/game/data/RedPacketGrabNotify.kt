/*
 * Gson-mapped notification of one red packet grab in a room, carrying a sequence id, the new grab
 * record and optional grabber and sender profiles.
 */
package app.game.data

import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class RedPacketGrabNotify(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("newRecord") val newRecord: RedPacketGrabRecord,
    @GsonNullable @SerializedName("graberUserInfo") val graberUserInfo: RoomUserInfo? = null,
    @GsonNullable @SerializedName("packetSenderUserInfo") val packetSenderUserInfo: RoomUserInfo? = null,
) {
    /**
     * Both profiles are nullable with null defaults, so they may print as null; the labels
     * grabberUserInfo and senderUserInfo differ from the property names.
     */
    override fun toString(): String {
        return "RedPacketGrabNotify(seqId=$seqId, roomId=$roomId, newRecord=$newRecord, grabberUserInfo=$graberUserInfo, senderUserInfo=$packetSenderUserInfo)"
    }
}
