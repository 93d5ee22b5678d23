package com.lanlatix.weparty.room.game.manager

import com.lanlatix.frame.frame.ListenerHolder as ListenerHost
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * Listeners registered here receive MelsaLorListener callbacks.
 */
interface MelsaLorCenter : ListenerHost<MelsaLorListener> {
    /** Sends the room's game entrances to the listeners; [forceNet] fetches the shown games again. */
    fun getMelsaLorData(roomId: Long, forceNet: Boolean)

    fun clear()

    fun onReset()

    fun isDecorUnlocked(uid: Long, type: DecorType): Boolean
}
