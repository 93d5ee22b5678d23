/*
 * Calls onMyMusicItemChanged on one listener with the list captured at construction.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class MyMusicItemChangedNotifier(private val list: List<MusicItem>) : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onMyMusicItemChanged(list)
    }
}
