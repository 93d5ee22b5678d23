package com.lanlatix.weparty.zalvovo.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A player of a game as the server lists it. [playerAvatarUrl] is the avatar sized for the game
 * (the server's [avatarUrl] until it is set) and [playerAvatarPath] its downloaded file.
 */
@Parcelize
data class GamePlayerInfo(
    @SerializedName("player_id")
    val playerId: Long = 0L,
    @SerializedName("player_name")
    val playerName: String = "",
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
) : Parcelable {
    var playerAvatarUrl: String = ""
        get() = field.ifEmpty { avatarUrl }

    var playerAvatarPath: String = ""

    /** A seat's player that is not there yet (no id): the seat shows that it is matching. */
    fun isEmpty(): Boolean = playerId == 0L
}
