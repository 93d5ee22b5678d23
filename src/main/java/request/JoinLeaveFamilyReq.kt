package request

import com.google.gson.annotations.SerializedName

/** family/joinLeaveFamily: [t] is FamilyJoinOrLeaveType's type; [inviter] is who invited the user. */
data class JoinLeaveFamilyReq(
    @SerializedName("familyId") val familyId: Long,
    @SerializedName("opType") val t: Int,
    @SerializedName("inviter") val inviter: Long = 0L,
)
