/*
 * Maps a vibration duration to a type: -1 is LONG, 0 is SHORT, and every other value, such as 5 or
 * -2, resolves to CUSTOM through fromDuration.
 */
package com.lanlatix.weparty.zalvovo.data

enum class VibrateType(val duration: Long) {
    LONG(-1L),
    SHORT(0L),
    CUSTOM(-2L)
    ;

    companion object {
        fun fromDuration(duration: Long): VibrateType {
            return values().firstOrNull {
                it.duration == duration
            } ?: CUSTOM
        }
    }
}
