/*
 * Carries a song, its play state and the reason for that state, and delivers all three to one
 * listener's onPlayStateChanged.
 */
package com.lanlatix.weparty.music.manager

import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import musicdata.MusicItem

private class PlayStateChangedNotifier(
    private val musicItem: MusicItem,
    private val state: MediaMusicPlayState,
    private val reason: MediaMusicReason
) : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onPlayStateChanged(musicItem, state, reason)
    }
}
