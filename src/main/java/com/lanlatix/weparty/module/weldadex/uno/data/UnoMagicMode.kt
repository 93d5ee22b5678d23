package com.lanlatix.weparty.module.weldadex.uno.data

/** Whether an UNO game plays with magic cards (a room's `MelsaLorInfo.gameMagicMode`). */
enum class UnoMagicMode(val mode: Int) {
    CLOSE(0);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): UnoMagicMode? = entries.firstOrNull { it.mode == mode }
    }
}
