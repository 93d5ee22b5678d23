package com.lanlatix.weparty.module.weldadex.ludo.data

/** How many players a ludo game seats (a room's `MelsaLorInfo.maxPlayerCount`). */
enum class LudoPlayerCount(val count: Int) {
    PLAYER_2(2),
    PLAYER_4(4);

    companion object {
        /** Null for a value that is none of these. */
        fun fromValue(count: Int?): LudoPlayerCount? = entries.firstOrNull { it.count == count }
    }
}
