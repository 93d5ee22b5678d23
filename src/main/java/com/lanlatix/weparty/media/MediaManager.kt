package com.lanlatix.weparty.media

import com.lanlatix.frame.media.MediaInfo
import com.lanlatix.weparty.module.room.RoomModule
import platform.ApiResult

/**
 * Holds the app's media focus: the media (a chat room, ...) that last asked for it.
 */
class MediaManager {

    /** The media that holds the focus, or null. */
    var mediaInfo: MediaInfo? = null
        private set

    /** Passes the focus to [mediaInfo]. */
    fun requestMedia(mediaInfo: MediaInfo): ApiResult<Any> {
        this.mediaInfo = mediaInfo
        return ApiResult.Success(mediaInfo)
    }

    /** The id of the room this client is in, or null. */
    fun getCurrentRoomId(): Long? = RoomModule.getRoomId()?.toLongOrNull()

    /** [getCurrentRoomId] under the name the gift board's events read it by. */
    fun getUid(): Long? = getCurrentRoomId()

    /** 1 while the room's RTC channel is joined, else 0: the ping's supportRtc. */
    fun getDataMode(): Byte = if (RoomModule.isChannelJoined()) 1 else 0

    /** Restores the room's state when the socket server no longer knows the room. */
    suspend fun restartMedia(): ApiResult<Any> = RoomModule.refreshRoom()
}
