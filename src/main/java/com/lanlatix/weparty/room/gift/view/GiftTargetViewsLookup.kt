/*
 * Maps each receiver id to its target view; ids that share a view yield one set entry.
 */
package com.lanlatix.weparty.room.gift.view

import android.view.View

internal class GiftTargetViewsLookup(
    private val roomGiftComp: RoomGiftComp
) : (Set<Long>) -> Set<View> {
    override fun invoke(toUidSet: Set<Long>): Set<View> {
        return toUidSet.map { roomGiftComp.getGiftTargetView(it) }.toSet()
    }
}
