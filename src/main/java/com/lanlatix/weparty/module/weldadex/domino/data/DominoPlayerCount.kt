package com.lanlatix.weparty.module.weldadex.domino.data

/** How many players a Domino game seats. */
enum class DominoPlayerCount(val count: Int) {
    PLAYER_2(2);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(count: Int?): DominoPlayerCount? = entries.firstOrNull { it.count == count }
    }
}
