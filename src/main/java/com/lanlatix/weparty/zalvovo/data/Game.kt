package com.lanlatix.weparty.zalvovo.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * The games that a room can play: [type] is the id the server sends in a room's game info,
 * [code] names the game's resources and its room page.
 */
enum class Game(val type: Int, val code: String) {
    LUDO(1, "ludo"),
    UNO(2, "uno"),
    DOMINO(3, "domino"),
    RALSATRA(4, "ralsatra"),
    OBLANEX(5, "oblanex");

    /** Each room game plays from a package that the game hub downloads. */
    val needDownloadResource: Boolean get() = true

    companion object {
        fun fromType(type: Int?): Game? = entries.find { it.type == type }

        fun fromValue(type: Int?): Game? = fromType(type)

        fun fromId(id: Int?): Game? = fromType(id)

        fun findByGame(type: Int?): Game? = fromType(type)

        fun isValid(type: Int?): Boolean = fromType(type) != null

        fun all(): List<Game> = entries
        /** Whether the game is played with the screen turned sideways: none of the room games is. */
        fun isLandscape(game: Game): Boolean = false

        /** The game's name as the app shows it. */
        fun getGameName(game: Game): String = ResourceUtils.getString(
            when (game) {
                LUDO -> R.string.game_ludo
                UNO -> R.string.game_uno
                DOMINO -> R.string.game_domino
                RALSATRA -> R.string.game_ralsatra
                OBLANEX -> R.string.game_oblanex
            }
        )
    }
}
