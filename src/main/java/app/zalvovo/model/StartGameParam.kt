package app.zalvovo.model

import com.google.gson.annotations.SerializedName
import gamereq.GameIdParam

/**
 * Starts the room's game.
 */
data class StartGameParam(
    @SerializedName("game")
    val game: GameIdParam,
    @SerializedName("roomId")
    val roomId: Long
)
