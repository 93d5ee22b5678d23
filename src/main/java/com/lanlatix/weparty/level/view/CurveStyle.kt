/*
 * Declares three curve styles, FLAT, NORMAL and CUSTOM, with no data attached.
 */
package com.lanlatix.weparty.level.view

enum class CurveStyle {
    FLAT,
    NORMAL,
    CUSTOM
}
