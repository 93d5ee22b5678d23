/*
 * Holds one JSON record pairing a user's name, avatar and uid with a second user's under
 * other-prefixed keys, plus an Int level.
 */
package app.level

import com.google.gson.annotations.SerializedName

data class LevelUpOtherRecord(
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("otherName")
    val otherName: String,
    @SerializedName("otherAvatar")
    val otherAvatar: String,
    @SerializedName("otherUid")
    val otherUid: Long,
    @SerializedName("level")
    val level: Int,
)
