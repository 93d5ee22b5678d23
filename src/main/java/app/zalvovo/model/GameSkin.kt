/*
 * Maps JSON keys to mutable player, board, chess and dice fields. Every field has a default, so
 * Kotlin adds a no-arg constructor, and Gson leaves absent keys at 0L or an empty string.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

data class GameSkin(
    @SerializedName("playerId") var playerId:Long = 0L,
    @SerializedName("board") var board:String ="",
    @SerializedName("chess") var chess:String ="",
    @SerializedName("diceId") var diceId:Long = 0L,
    @SerializedName("dice") var dice: String = "",
    @SerializedName("dicePreview") var dicePreview: String = ""
)
