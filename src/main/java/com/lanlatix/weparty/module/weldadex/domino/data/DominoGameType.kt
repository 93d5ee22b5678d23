package com.lanlatix.weparty.module.weldadex.domino.data

/** The kind of a Domino game room (a room's `MelsaLorInfo.gameType`). */
enum class DominoGameType(val type: Int) {
    MATCH(1);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(type: Int?): DominoGameType? = entries.firstOrNull { it.type == type }
    }
}
