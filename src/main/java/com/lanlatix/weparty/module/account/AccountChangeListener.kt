package com.lanlatix.weparty.module.account

/**
 * Hears the current account change, with the reason of the change.
 */
interface AccountChangeListener {
    fun onAccountChanged(reason: String) {}
}
