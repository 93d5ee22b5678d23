package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/**
 * Takes a mic seat's place in a room game's matching.
 */
data class JoinRoomParam(
    @SerializedName("game")
    val game: Int,
    @SerializedName("micIndex")
    val micIndex: Int,
    @SerializedName("roomId")
    val roomId: Long
)
