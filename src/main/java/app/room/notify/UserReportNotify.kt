/*
 * Holds a Gson-mapped report notice made of a uid, a name and a numeric reasonType, with equality,
 * hashing and a string form over those three fields.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * 用户被举报通知
 */
class UserReportNotify(
    @SerializedName(value = "uid")
    val uid: Long,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "reasonType")
    val reasonType: Int,

) : Notification {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserReportNotify) return false

        if (uid != other.uid) return false
        if (name != other.name) return false
        if (reasonType != other.reasonType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        // reasonType is already an Int, so it is added as it stands; a uid hash of 5, a name hash
        // of 7 and a reasonType of 3 give (31*5+7)*31+3 = 5025.
        result = 31 * result + reasonType
        return result
    }

    override fun toString(): String {
        return "UserBeReportNotify(uid=$uid, name=$name, reasonType=$reasonType)"
    }
}
