package com.lanlatix.weparty.room.game.manager

import com.lanlatix.frame.frame.ListenerHost
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

/**
 * Listeners registered here receive MelsaLorListener callbacks.
 */
interface MelsaLorCenter : ListenerHost<MelsaLorListener> {
    fun setUserFlag(uid: Long, isFlag: Boolean)

    fun isDecorUnlocked(uid: Long, type: DecorType): Boolean
}
