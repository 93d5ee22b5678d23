package com.lanlatix.weparty.module.account

import app.level.log.ToastHelper
import com.lanlatix.weparty.account.login.manager.LoginManager
import com.lanlatix.weparty.account.login.manager.loginManager

/**
 * Entry to the current account for the other parts: who is logged in, their token, logging out,
 * and the account's listeners. The work is done by the login manager.
 */
object AccountModule {

    private val service: LoginManager get() = loginManager()

    fun getUid(): Long = service.getUid()

    fun getToken(): String = service.getToken()

    fun isLoggedIn(): Boolean = service.isLoggedIn()

    fun setLoggedIn(loggedIn: Boolean) = service.setLoggedIn(loggedIn)

    /** Ends the session; with [clearSetting] true it also opens the login page. */
    fun logout(clearSetting: Boolean? = true) = service.logout(clearSetting)

    fun onUserBanned(tipContent: String?) = service.onUserBanned(tipContent)

    fun addListener(listener: AccountListener) = service.addListener(listener)

    /** Renews the session token. */
    fun refreshAccount() = service.refreshToken()

    /** What a start with a logged-in account runs first: the check against virtual-app installs. */
    fun initAfterLogin() = service.checkRemoteVirtualAppConfig()

    /** Tells the user that the account may not enter a room, with the server's reason. */
    fun showBlockedDialog(reason: String?, expTime: Long?) = showFunctionBlockDialog(reason, expTime)

    /** Tells the user that the account may not use a function, with the server's reason. */
    fun showFunctionBlockDialog(reason: String?, endTime: Long?) {
        if (!reason.isNullOrEmpty()) ToastHelper.showToastText(reason)
    }
}
