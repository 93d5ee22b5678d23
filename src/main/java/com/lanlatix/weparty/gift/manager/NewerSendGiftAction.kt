/*
 * Wraps a NewerSendFirstGiftNotify as a function that hands it to a given listener's
 * onNewerSendGift callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import app.gift.notify.NewerSendFirstGiftNotify

internal class NewerSendGiftAction(private val notify: NewerSendFirstGiftNotify) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onNewerSendGift(notify)
    }
}
