package com.lanlatix.weparty.module.weldadex.uno.data

/** How many players an UNO game seats (a room's `MelsaLorInfo.maxPlayerCount`). */
enum class UnoPlayerCount(val count: Int) {
    PLAYER_4(4);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(count: Int?): UnoPlayerCount? = entries.firstOrNull { it.count == count }
    }
}
