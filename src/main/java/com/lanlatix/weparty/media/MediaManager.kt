package com.lanlatix.weparty.media

import com.lanlatix.frame.media.MediaInfo
import platform.Result2

/**
 * Holds the app's media focus: the media (a chat room, ...) that last asked for it.
 */
class MediaManager {

    /** The media that holds the focus, or null. */
    var mediaInfo: MediaInfo? = null
        private set

    /** Passes the focus to [mediaInfo]. */
    fun requestMedia(mediaInfo: MediaInfo): Result2<Any> {
        this.mediaInfo = mediaInfo
        return Result2.Success(mediaInfo)
    }
}
