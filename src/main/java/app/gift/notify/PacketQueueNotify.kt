/*
 * Gson-mapped notify that carries a sequence id, a room id and a queue of treasure packages,
 * compared by value across all three fields.
 */
package app.gift.notify

import com.lanlatix.weparty.module.gift.data.TreasurePackageInfo
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the property names: roomID maps to roomId and redPackets maps to
 * packets.
 */
class PacketQueueNotify(
    @SerializedName("seqId")
    val seqId: Long,
    @SerializedName("roomID")
    val roomId: Long,
    @SerializedName("redPackets")
    val packets: List<TreasurePackageInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PacketQueueNotify) return false
        if (seqId != other.seqId) return false
        if (roomId != other.roomId) return false
        if (packets != other.packets) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in declaration order, so swapping the seqId and roomId values
        // changes the hash.
        var result = seqId.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + packets.hashCode()
        return result
    }

    override fun toString(): String {
        return "PacketQueueNotify(seqId=$seqId, roomId=$roomId, packets=$packets)"
    }

}
