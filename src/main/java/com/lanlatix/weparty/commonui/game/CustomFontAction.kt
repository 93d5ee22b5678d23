/*
 * Maps the customFontAction XML integer to a font-handling mode; unknown values become Enabled.
 */
package com.lanlatix.weparty.commonui.game

enum class CustomFontAction(val action: Int) {
    NoNeeded(0),
    Enabled(1),
    FallbackSystemFont(2);

    companion object {
        fun fromValue(value: Int): CustomFontAction {
            return values().find {
                it.action == value
            } ?: Enabled
        }
    }
}
