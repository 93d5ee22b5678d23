/*
 * A no-argument action that dismisses the given play-center panel fragment when invoked.
 */
package com.lanlatix.weparty.room.playcenter.util

import com.lanlatix.weparty.room.playcenter.RoomPlayCenterPanelFragment

internal class DismissRoomPanelAction(
    private val fragment: RoomPlayCenterPanelFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
