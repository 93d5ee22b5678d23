/*
 * Wraps a CustomGiftConfig as a function that hands it to a given listener's onCustomGiftConfig
 * callback.
 */
package com.lanlatix.weparty.gift.manager

import giftlistener.GiftEventListener
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig

internal class CustomGiftConfigAction(private val config: CustomGiftConfig) : Function1<GiftEventListener, Unit> {
    override fun invoke(p1: GiftEventListener) {
        p1.onCustomGiftConfig(config)
    }
}
