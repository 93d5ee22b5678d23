/*
 * Wraps a BackpackItemNotify as a function that hands it to a given listener's onSendBackpackItem
 * callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import app.gift.notify.BackpackItemNotify

internal class SendBackpackItemAction(private val notify: BackpackItemNotify) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onSendBackpackItem(notify)
    }
}
