package com.lanlatix.weparty.module.weldadex.ludo.data

/** Whether a Ludo game plays with magic items (a room's `MelsaLorInfo.gameMagicMode`). */
enum class LudoMagicMode(val mode: Int) {
    CLOSE(0), POWER(1);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): LudoMagicMode? = entries.firstOrNull { it.mode == mode }
    }
}
