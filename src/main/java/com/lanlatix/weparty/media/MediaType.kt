package com.lanlatix.weparty.media

/** The kinds of media that take the app's media focus, by the type number of [com.lanlatix.frame.media.MediaInfo]. */
enum class MediaType(val type: Int) {
    CHAT_ROOM(1),
}
