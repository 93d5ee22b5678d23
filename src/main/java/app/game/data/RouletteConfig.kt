package app.game.data

import com.google.gson.annotations.SerializedName

/** A user joined the room's roulette; a newly joined one is announced in the chat. */
data class RouletteConfig(
    @SerializedName("userName") val userName: String = "",
    @SerializedName("isNewJoin") val isNewJoin: Boolean = false,
)
