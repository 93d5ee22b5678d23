package com.lanlatix.frame.media.data

/**
 * The RTC engine a channel runs on, as the server names it by number (rtcType).
 */
enum class RtcType(val value: Int) {
    DEFAULT(0),
    SECONDARY(1);

    companion object {
        /** An unknown number falls back to [DEFAULT]. */
        fun fromValue(value: Int): RtcType = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
