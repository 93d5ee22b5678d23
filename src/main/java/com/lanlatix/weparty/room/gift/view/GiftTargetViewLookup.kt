/*
 * Maps a user id to its gift target view through roomGiftComp.
 */
package com.lanlatix.weparty.room.gift.view

import android.view.View

internal class GiftTargetViewLookup(
    private val roomGiftComp: RoomGiftComp
) : (Long) -> View {
    override fun invoke(uid: Long): View {
        return roomGiftComp.getGiftTargetView(uid)
    }
}
