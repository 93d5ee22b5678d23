/*
 * Pairs a room id with a reason for leaving, and compares requests by both values.
 */
package room.protocol

import com.lanlatix.weparty.room.data.LeaveRoomReason

class LeaveRoomReq(val roomId: Long, val reason: LeaveRoomReason) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveRoomReq) return false
        return roomId == other.roomId && reason == other.reason
    }

    override fun hashCode(): Int {
        // For roomId 5 this is 5*31 plus the reason's hash, since a small Long hashes to itself.
        return roomId.hashCode() * 31 + reason.hashCode()
    }

    override fun toString(): String {
        return "LeaveRoomReq(roomId=$roomId, reason=$reason)"
    }
}
