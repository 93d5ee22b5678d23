/*
 * Wraps a BelriLorLotteryNotify as a function that hands it to a given listener's onBelriLorReward
 * callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify

internal class BelriLorRewardAction(private val notify: BelriLorLotteryNotify) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onBelriLorReward(notify)
    }
}
