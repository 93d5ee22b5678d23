package gamereq

import com.google.gson.annotations.SerializedName

/**
 * A game named by its id (Game.id).
 */
data class GameIdParam(
    @SerializedName("game")
    val game: Int
)
