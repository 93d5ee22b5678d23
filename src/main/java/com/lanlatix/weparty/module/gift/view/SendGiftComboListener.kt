/*
 * Callbacks for each combo send and for the combo button hiding.
 */
package com.lanlatix.weparty.module.gift.view

interface SendGiftComboListener {
    fun onCombo()
    fun onComboHide()
}
