/*
 * Why a player's state changed; ALL_LOOPS_COMPLETED is given on playback completion.
 */
package com.lanlatix.frame.media.data

enum class MediaMusicReason {
    REAL_STOPPED_BY_USER,
    ALL_LOOPS_COMPLETED,
}
