/*
 * Declares the callback that hands listeners an updated list of room members.
 */
package com.lanlatix.weparty.room.game.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.room.data.RoomDiffItem

interface MelsaLorListener : BaseListener {
    fun onMembersUpdated(members: List<RoomDiffItem>)
}
