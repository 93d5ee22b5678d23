package com.lanlatix.weparty.module.weldadex.domino.data

/** Whether a Domino game plays with magic tiles (a room's `MelsaLorInfo.gameMagicMode`). */
enum class DominoMagicMode(val mode: Int) {
    CLOSE(0);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): DominoMagicMode? = entries.firstOrNull { it.mode == mode }
    }
}
