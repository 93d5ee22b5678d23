package com.lanlatix.weparty.module.account

import com.lanlatix.frame.frame.BaseListener

/**
 * Hears the current account log in and out, and the verification codes that arrive for it.
 */
interface AccountListener : BaseListener {
    fun onLogin() {}

    fun onLogout() {}

    fun onVerifyCode(verifyCode: String) {}
}
