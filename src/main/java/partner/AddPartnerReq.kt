/*
 * Gson request body carrying one uid; two requests are equal, and hash alike, exactly when their
 * uids match.
 */
package partner

import com.google.gson.annotations.SerializedName

class AddPartnerReq(
    @SerializedName("uid") private val uid: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddPartnerReq) return false
        return uid == other.uid
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString(): String {
        return "RoomSupportAddPartnerReq(uid=$uid)"
    }
}
