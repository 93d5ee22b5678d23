package com.lanlatix.weparty.theme.data

/** The kind of a dynamic theme's resource, from its URL's suffix, which its downloaded file keeps. */
enum class DynamicThemeResourceType(val suffix: String) {
    SVGA("svga"), MP4("mp4"), UnKnow("")
}
