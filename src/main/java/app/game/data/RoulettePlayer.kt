package app.game.data

import com.google.gson.annotations.SerializedName

/** A player of a room's roulette round. */
data class RoulettePlayer(
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("avatar") val avatar: String = "",
)
