/*
 * Gives the member ids of one room, with both fields marked @Must and compared by value.
 */
package room.protocol

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class RoomMembersRes(@Must @SerializedName("roomId") val roomId: Long, @Must @SerializedName("members") val members: List<Long>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomMembersRes) return false
        if (roomId != other.roomId) return false
        // List equality is ordered, so members [1, 2] and [2, 1] make two otherwise equal
        // responses unequal.
        if (members != other.members) return false
        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + members.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoomMembersRes(roomId=$roomId, members=$members)"
    }
}
