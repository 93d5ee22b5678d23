package com.lanlatix.weparty.commonui.widget.data

/** The accent colours (ARGB) a common dialog's main button can take. */
enum class CommonThemeColor(val value: Int) {
    WHITE(0xFFFFFFFF.toInt()),
    RED(0xFFEC395A.toInt()),
    PINK(0xFFFF5C93.toInt()),
    GREEN(0xFF2DBE6C.toInt()),
    GRAY(0xFF9E9E9E.toInt())
}
