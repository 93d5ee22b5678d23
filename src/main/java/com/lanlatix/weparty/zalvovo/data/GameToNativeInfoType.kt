package com.lanlatix.weparty.zalvovo.data

/** What a cocos game tells the app ([type] as the game sends it) and the class of each one's data. */
enum class GameToNativeInfoType(val type: Int, val clazz: Class<out GameToNativeInfoData>) {
    UNKNOWN(0, UnknownInfoData::class.java),
    ROUND_SCORE(1, RoundScoreInfoData::class.java);

    companion object {
        fun fromType(type: Int): GameToNativeInfoType = entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
