/*
 * Forwards one GiftLevelUpgradeNotify to each GiftEventListener it is applied to, via
 * onGiftLevelUpgrade.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import giftlistener.GiftEventListener

internal class HandleGiftLevelUpgradeNotifyCallback(
    private val giftLevelUpgradeNotify: GiftLevelUpgradeNotify
) : (GiftEventListener) -> Unit {
    override fun invoke(listener: GiftEventListener) {
        listener.onGiftLevelUpgrade(giftLevelUpgradeNotify)
    }
}
