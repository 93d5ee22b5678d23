package com.lanlatix.weparty.module.weldadex.domino.data

/** A Domino game's mode (a room's `MelsaLorInfo.gameMode`). */
enum class DominoGameMode(val mode: Int) {
    CLASSIC(0);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): DominoGameMode? = entries.firstOrNull { it.mode == mode }
    }
}
