/*
 * Calls onLocalMusicItemChanged on one listener with the list captured at construction.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class LocalMusicItemChangedNotifier(private val list: List<MusicItem>) : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onLocalMusicItemChanged(list)
    }
}
