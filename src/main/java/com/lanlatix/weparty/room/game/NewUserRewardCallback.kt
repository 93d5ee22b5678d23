/*
 * When invoked, sets RoomLocalService.showRoomNewUserReward to true, but only while the given
 * NewUserRewardDialog is still alive.
 */
package com.lanlatix.weparty.room.game

import com.lanlatix.frame.ext.isAlive
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import com.lanlatix.weparty.room.game.dialog.NewUserRewardDialog

private class NewUserRewardCallback(val dialog: NewUserRewardDialog) : Function0<Unit> {
    override fun invoke() {
        if (!dialog.isAlive) return
        RoomLocalService.showRoomNewUserReward = true
    }
}
