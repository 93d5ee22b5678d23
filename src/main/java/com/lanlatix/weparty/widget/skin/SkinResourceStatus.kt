package com.lanlatix.weparty.widget.skin

/**
 * Which look of a skin a view shows: its normal one, or the one for a selected control.
 */
enum class SkinResourceStatus {
    NORMAL,
    SELECTED
}
