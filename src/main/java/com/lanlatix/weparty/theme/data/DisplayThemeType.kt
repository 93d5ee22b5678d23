package com.lanlatix.weparty.theme.data

/** How a room theme is shown: its dynamic resource, its static image, or the default background. */
enum class DisplayThemeType {
    Dynamic, Static, Default
}
