/*
 * Gson-mapped notification for a grab in a room, carrying the new grab record plus optional user
 * info for both the grabber and the sender.
 */
package app.gift.notify

import com.lanlatix.weparty.module.gift.data.PackageGrabRecord
import com.lanlatix.weparty.module.room.data.RoomUserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class PacketGrabNotify(
    @SerializedName("seqId") val seqId: Long,
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("newRecord") val newRecord: PackageGrabRecord,
    @GsonNullable
    @SerializedName("graberUserInfo") val graberUserInfo: RoomUserInfo? = null,
    @GsonNullable
    @SerializedName("packetSenderUserInfo") val packetSenderUserInfo: RoomUserInfo? = null
) {
    /**
     * The labels grabberUserInfo and senderUserInfo differ from the property names, so log output
     * won't match a search for graberUserInfo.
     */
    override fun toString(): String {
        return "PacketGrabNotify(" +
            "seqId=$seqId, " +
            "roomId=$roomId, " +
            "newRecord=$newRecord, " +
            "grabberUserInfo=$graberUserInfo, " +
            "senderUserInfo=$packetSenderUserInfo)"
    }
}
