package com.lanlatix.weparty.module.account

/**
 * Hears the current account log in and out, and the verification codes that arrive for it.
 */
interface AccountListener {
    fun onLogin() {}

    fun onLogout() {}

    fun onVerifyCode(verifyCode: String) {}
}
