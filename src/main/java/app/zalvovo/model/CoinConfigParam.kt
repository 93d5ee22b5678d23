package app.zalvovo.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for a game's bet coin list. GameRoomApi names it; no caller in the tree builds one, so it
 * holds only the game.
 */
data class CoinConfigParam(
    @SerializedName("game")
    val game: Int
)
