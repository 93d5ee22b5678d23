/*
 * Passes the captured mutable list, uncopied, to one listener's onMyMusicChanged.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class MyMusicChangedNotifier(private val copyList: MutableList<MusicItem>) : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onMyMusicChanged(copyList)
    }
}
