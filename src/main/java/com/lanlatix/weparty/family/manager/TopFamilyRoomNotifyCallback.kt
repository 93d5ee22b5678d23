/*
 * Passes a top family room notification to one listener, once for each relayed RoomModule event.
 */
package com.lanlatix.weparty.family.manager

import app.room.notify.TopFamilyRoomNotify

internal class TopFamilyRoomNotifyCallback(val notify: TopFamilyRoomNotify) : (FamilyListener) -> Unit {
    override fun invoke(it: FamilyListener) {
        it.onTopFamilyRoomNotify(notify)
    }
}
