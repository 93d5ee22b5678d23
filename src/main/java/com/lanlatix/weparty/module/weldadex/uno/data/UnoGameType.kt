package com.lanlatix.weparty.module.weldadex.uno.data

/** The kind of an UNO game room (a room's `MelsaLorInfo.gameType`). */
enum class UnoGameType(val type: Int) {
    MATCH(1);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(type: Int?): UnoGameType? = entries.firstOrNull { it.type == type }
    }
}
