/*
 * Receives the per-recipient gift items once a combo ends.
 */
package com.lanlatix.weparty.module.gift.combo

import app.gift.notify.SendGiftItem

interface ComboCallback {
    fun onComboCompleted(items: List<SendGiftItem>)
}
