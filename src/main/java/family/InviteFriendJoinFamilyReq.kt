/*
 * Gson request body that carries a family id and the invitee and inviter ids, all as Long, under
 * JSON keys with the same names.
 */
package family

import com.google.gson.annotations.SerializedName

data class InviteFriendJoinFamilyReq(
    @SerializedName("familyId")
    val familyId: Long,
    @SerializedName("invitee")
    val invitee: Long,
    @SerializedName("inviter")
    val inviter: Long,
) {
    override fun toString(): String {
        return "InviteFriendJoinFamilyReq(familyId=$familyId, invitee=$invitee, inviter=$inviter)"
    }
}
