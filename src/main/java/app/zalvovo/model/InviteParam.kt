package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/**
 * Invites users to a mic seat of a room game; inviteType is InviteType.value.
 */
data class InviteParam(
    @SerializedName("game")
    val game: Int,
    @SerializedName("micIndex")
    val micIndex: Int,
    @SerializedName("uids")
    val uids: List<Long>,
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("inviteType")
    val inviteType: Int
)
