/*
 * Wraps a MomentSendGiftNotify as a function that hands it to a given listener's onMomentSendGift
 * callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import app.gift.notify.MomentSendGiftNotify

internal class MomentSendGiftAction(private val sendGiftNotify: MomentSendGiftNotify) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onMomentSendGift(sendGiftNotify)
    }
}
