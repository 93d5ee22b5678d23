package com.lanlatix.weparty.media

/**
 * The kinds of media use that exclude each other (only one may hold the microphone and speaker
 * at a time); [type] is the code a MediaInfo carries.
 */
enum class MediaType(val type: Int) {
    CHAT_ROOM(1)
}
