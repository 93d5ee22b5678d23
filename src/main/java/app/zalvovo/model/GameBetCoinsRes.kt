/*
 * Holds a response whose JSON field gameRoomTypeMap is read into gameTypeConfig, a map from Int
 * keys to bet configurations that may be null; equality and hashing go by that map alone.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

class GameBetCoinsRes(
    @SerializedName("gameRoomTypeMap")
    val gameTypeConfig: Map<Int, GameModeBetConfigData?>
) {
    override fun toString(): String {
        return "GameBetCoinsRes(gameTypeConfig=$gameTypeConfig)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameBetCoinsRes) return false

        if (gameTypeConfig != other.gameTypeConfig) return false

        return true
    }

    override fun hashCode(): Int {
        return gameTypeConfig.hashCode()
    }
}
