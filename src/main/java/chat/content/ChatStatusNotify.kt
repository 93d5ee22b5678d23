/*
 * Carries a room chat status notice: the room, a numeric manage operation and an optional user id
 * that defaults to 0. Only roomId is public; the other two fields show only through equals,
 * hashCode and toString, and all three methods use every field.
 */
package chat.content

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

class ChatStatusNotify(
    @Must
    @SerializedName("roomId")
    val roomId: Long,
    @Must
    @SerializedName("manageOp")
    private val manageOp: Int,
    @SerializedName("uid")
    private val uid: Long = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatStatusNotify) return false
        if (roomId != other.roomId) return false
        if (manageOp != other.manageOp) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + manageOp
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatStatusNotify(roomId=$roomId, op=$manageOp, uid=$uid)"
    }
}
