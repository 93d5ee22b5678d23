/*
 * Predicate that keeps only gifts for which isEffectGift returns true.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.gift.data.GiftInfo

internal object EffectGiftFilter : Function1<GiftInfo, Boolean> {
    override fun invoke(p1: GiftInfo) =
        p1.isEffectGift()
}
