/*
 * Maps the integer mode in danmaku data to a typed mode.
 */
package com.lanlatix.weparty.room.danmaku.data

enum class DanmakuMode(val mode: Int) {

    /**
     * SVIP用户弹幕
     */
    SVIP(1),
    ;

    companion object{

        /**
         * Only 1 maps to SVIP; any other value gives null.
         */
        fun fromMode(mode: Int): DanmakuMode? {
            return when (mode) {
                SVIP.mode -> SVIP
                else -> null
            }
        }
    }
}
