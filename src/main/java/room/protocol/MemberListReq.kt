/*
 * Describes a request for a room's member list in pages of pageSize, with each field serialized
 * under its own name.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

/**
 * seqId defaults to the clock in milliseconds at construction, so two requests with the same room
 * and page size made at different times compare unequal unless seqId is passed in.
 */
class MemberListReq(@SerializedName("roomId") val roomId: Long, @SerializedName("pageSize") val pageSize: Int, @SerializedName("seqId")val seqId : Long = System.currentTimeMillis()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberListReq) return false
        if (roomId != other.roomId) return false
        if (pageSize != other.pageSize) return false
        if (seqId != other.seqId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + pageSize
        result = 31 * result + seqId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MemberListReq(roomId=$roomId, pageSize=$pageSize, seqId=$seqId)"
    }
}
