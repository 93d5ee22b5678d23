package com.lanlatix.weparty.module.weldadex.ludo.data

/** A Ludo game's mode (a room's `MelsaLorInfo.gameMode`). */
enum class LudoGameMode(val mode: Int) {
    CLASSIC(0), QUICK(1), SURVIVE(2);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): LudoGameMode? = entries.firstOrNull { it.mode == mode }
    }
}
