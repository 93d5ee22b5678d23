/*
 * Carries a status, a type and a uid decoded from JSON, and answers simple checks on them: status
 * 1 counts as ok, and type 1 or type 2 can each be combined with that check.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class GetVipMicConfigInfoRes(
    @SerializedName("status")
    var status: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("uid")
    val uid: Long
) {
    companion object

    fun isStatusOk() = status == 1

    fun isTypeOne() = type == 1

    fun isTypeTwo() = type == 2

    /**
     * For status 1 and type 2 this is false, while isTypeTwoAndStatusOk is true.
     */
    fun isTypeOneAndStatusOk() = (isTypeOne() && isStatusOk())

    fun isTypeTwoAndStatusOk() = (isTypeTwo() && isStatusOk())

    fun boolToInt(value: Boolean) = if (value) 1 else 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetVipMicConfigInfoRes) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (uid != other.uid) return false
        return true
    }

    /**
     * Because status and type are var, changing either after the object is stored in a hash set or
     * used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = status
        result = 31 * result + type
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetVipMicConfigInfoRes(status=$status, type=$type, uid=$uid)"
    }
}
