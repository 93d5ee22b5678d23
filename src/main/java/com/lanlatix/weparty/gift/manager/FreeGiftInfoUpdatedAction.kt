/*
 * Wraps a GiftInfo as a function that hands it to a given listener's onFreeGiftInfoUpdated
 * callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import com.lanlatix.weparty.module.gift.data.GiftInfo

internal class FreeGiftInfoUpdatedAction(private val giftInfo: GiftInfo) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onFreeGiftInfoUpdated(giftInfo)
    }
}
