/*
 * Pairs a seat index, a uid and a MicStatus value, and gives them value equality and hashing over
 * all three.
 */
package app.room.notify

import com.lanlatix.weparty.zalvovo.data.MicStatus

class SeatMicStatus(
    val index: Int,
    val uid: Long,
    val micStatus: MicStatus
) {
    override fun toString(): String {
        return "UserMicStatus(index=$index, uid=$uid, micStatus=$micStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatMicStatus) return false

        if (index != other.index) return false
        if (uid != other.uid) return false
        if (micStatus != other.micStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // index is already an Int, so it seeds the hash directly; for index 2 and a uid hash h,
        // this gives 62+h before micStatus is folded in.
        var result = index
        result = 31 * result + uid.hashCode()
        result = 31 * result + micStatus.hashCode()
        return result
    }
}
