package com.lanlatix.weparty.module.weldadex.uno.data

/** An UNO game's mode (a room's `MelsaLorInfo.gameMode`). */
enum class UnoGameMode(val mode: Int) {
    CLASSIC(0);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): UnoGameMode? = entries.firstOrNull { it.mode == mode }
    }
}
