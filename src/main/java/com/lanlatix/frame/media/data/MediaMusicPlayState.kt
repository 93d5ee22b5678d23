/*
 * The three states a player reports; SystemMusicPlayer releases its MediaPlayer on STOP.
 */
package com.lanlatix.frame.media.data

enum class MediaMusicPlayState {
    PLAYING,
    PAUSED,
    STOP,
}
