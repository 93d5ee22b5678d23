/*
 * Gson-mapped record of the JSON keys id, uid, familyId and status, each marked @Must; only status
 * is mutable.
 */
package family

import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class FamilyApplyRecord(
    @SerializedName("id")
    @Must
    val recordId: Int,

    @SerializedName("uid")
    @Must
    val uid: Long,

    @SerializedName("familyId")
    @Must
    val familyId: Long,

    @SerializedName("status")
    @Must
    var status: Int,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString all ignore it; it
     * starts as null.
     */
    var userInfo: UserInfo? = null

    override fun toString(): String {
        return "FamilyApplyRecord(id=$recordId, uid=$uid, familyId=$familyId, status=$status)"
    }
}
