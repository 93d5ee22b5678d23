/*
 * Passes one listener the song and progress value captured when the notifier was built, through
 * onPlayProgress.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class MusicPlayProgressNotifier(private val playMusic: MusicItem, private val progress: Float) : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onPlayProgress(playMusic, progress)
    }
}
