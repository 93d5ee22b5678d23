package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/**
 * Removes the player on a mic seat from a room game's matching.
 */
data class KickParam(
    @SerializedName("game")
    val game: Int,
    @SerializedName("micIndex")
    val micIndex: Int,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("roomId")
    val roomId: Long
)
