package com.lanlatix.weparty.module.weldadex.oblanex.data

/** How many players an Oblanex game seats. */
enum class OblanexPlayerCount(val count: Int) {
    PLAYER_4(4);

    companion object {
        /** Null for a value that is none of these. */
        fun fromCount(count: Int?): OblanexPlayerCount? = entries.firstOrNull { it.count == count }
    }
}
