/*
 * Reads manager.playMode when invoked, not when built, and hands it to onPlayModeChanged.
 */
package com.lanlatix.weparty.music.manager

private class PlayModeChangedNotifier(private val manager: MusicManager) : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onPlayModeChanged(manager.playMode)
    }
}
