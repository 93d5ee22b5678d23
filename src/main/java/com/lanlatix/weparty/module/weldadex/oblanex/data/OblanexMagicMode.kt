package com.lanlatix.weparty.module.weldadex.oblanex.data

/** Whether an Oblanex game plays with magic cards (a room's `MelsaLorInfo.gameMagicMode`). */
enum class OblanexMagicMode(val mode: Int) {
    CLOSE(0);

    companion object {
        /** Null for a value that is none of these. */
        fun fromMode(mode: Int?): OblanexMagicMode? = entries.firstOrNull { it.mode == mode }
    }
}
