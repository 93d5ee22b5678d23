/*
 * Holds no state, so one shared object tells any listener the room config changed.
 */
package com.lanlatix.weparty.music.manager

private object RoomMusicConfigChangedNotifier : (MusicListener) -> Unit {
    override fun invoke(it: MusicListener) {
        it.onRoomMusicConfigChanged()
    }
}
