package com.lanlatix.weparty.module.weldadex.oblanex.data

/** An Oblanex game's mode (a room's `MelsaLorInfo.gameMode`). */
enum class OblanexGameMode(val mode: Int) {
    CLASSIC(0);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(mode: Int?): OblanexGameMode? = entries.firstOrNull { it.mode == mode }

        fun fromMode(mode: Int?): OblanexGameMode? = fromValue(mode)
    }
}
