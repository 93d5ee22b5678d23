package com.lanlatix.weparty.theme.data

/** The kind of a dynamic theme's resource, from its URL's suffix. */
enum class DynamicThemeResourceType {
    SVGA, MP4, UnKnow
}
