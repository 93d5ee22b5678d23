/*
 * Gson-mapped list of room members, with current and maximum member counts.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

/**
 * members is nullable, so it can be null after parsing, and currentMemberCount is a var that can
 * be changed after parsing.
 */
data class MemberListRes(
    @SerializedName("members")
    val members: List<RoomMemberInfo>?,
    @SerializedName("currentMemberCount")
    var currentMemberCount: Int,
    @SerializedName("maxMemberCount")
    val maxMemberCount: Int
)
