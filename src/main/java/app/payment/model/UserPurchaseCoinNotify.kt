/*
 * Notice naming a user id and a seqId, read by Gson from the keys uid and seqid. Equality and
 * hashing use both fields, so duplicate notices compare equal.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

class UserPurchaseCoinNotify(@SerializedName("uid") val uid: Long,
                             @SerializedName("seqid") val seqId: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is UserPurchaseCoinNotify) {
            if (uid != other.uid) return false
            if (seqId != other.seqId) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + seqId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPurchaseCoinNotify(uid=$uid, seqId=$seqId)"
    }
}
