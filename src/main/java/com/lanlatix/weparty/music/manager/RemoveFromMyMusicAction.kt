/*
 * Suspending action that removes the given song through the manager's localMusicService, so it
 * must run inside a coroutine.
 */
package com.lanlatix.weparty.music.manager

import musicdata.MusicItem

private class RemoveFromMyMusicAction(
    private val manager: MusicManager,
    private val item: MusicItem
) {
    suspend operator fun invoke() {
        manager.localMusicService.remove(item)
    }
}
