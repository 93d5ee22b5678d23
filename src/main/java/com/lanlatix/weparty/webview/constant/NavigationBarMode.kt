/*
 * Maps an integer mode to a navigation bar style, and any unknown value falls back to DARK.
 */
package com.lanlatix.weparty.webview.constant

enum class NavigationBarMode(val mode: Int) {
    DARK(0x0),
    LIGHT(0x1);
    companion object {
        fun fromMode(mode: Int): NavigationBarMode {
            return values().firstOrNull { it.mode == mode } ?: DARK
        }
    }
}
