/*
 * Level-up event naming a user and another user, parsed by Gson.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * The uids are private but still compared by equals.
 */
data class LevelUpOtherNotify(
    @SerializedName("avatar") val avatar: String,
    @SerializedName("level") val level: Int,
    @SerializedName("name") val name: String,
    @SerializedName("otherAvatar") val otherAvatar: String,
    @SerializedName("otherName") val otherName: String,
    @SerializedName("uid") private val uid: Long,
    @SerializedName("otherUid") private val otherUid: Long
)
