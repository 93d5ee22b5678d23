package com.lanlatix.weparty.module.weldadex.oblanex.data

/** The kind of an Oblanex game room (a room's `MelsaLorInfo.gameType`). */
enum class OblanexGameType(val type: Int) {
    MATCH(1);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(type: Int?): OblanexGameType? = entries.firstOrNull { it.type == type }
    }
}
