package com.lanlatix.weparty.zalvovo.data

/** The ops a cocos game hands the app ([op] as the game sends it) and the class of each one's data. */
enum class GameToNativeOpType(val op: Int, val clazz: Class<out GameToNativeOpData>?) {
    UNKNOWN(0, null),
    VIBRATE(6, VibrateOpData::class.java),
    PLAY_SOUND(7, PlaySoundOpData::class.java),
    SWITCH_SOUND(8, SwitchSoundOpData::class.java),
    SWITCH_VIBRATE(9, SwitchVibrateOpData::class.java),
    CLICK_EMOTION(10, ClickEmotionOpData::class.java),
    STOP_SOUND(11, StopSoundOpData::class.java);

    companion object {
        fun fromOp(op: Int): GameToNativeOpType = entries.firstOrNull { it.op == op } ?: UNKNOWN
    }
}
