/*
 * Wraps a NewUserGiftNotify as a function that hands it to a given listener's onNewUserGift
 * callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import com.lanlatix.weparty.module.gift.data.NewUserGiftNotify

internal class NewUserGiftAction(private val notify: NewUserGiftNotify) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onNewUserGift(notify)
    }
}
