/*
 * Vibration kinds with a duration value each: LONG -1, SHORT 0, CUSTOM -2.
 */
package com.lanlatix.weparty.webview.zalvovo.data

enum class VibrateType(val duration: Long) {
    LONG(-1),
    SHORT(0),
    CUSTOM(-2)
    ;

    companion object {
    }
}
