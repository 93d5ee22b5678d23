/*
 * Login UI callbacks, each defaulting to a no-op so implementers override only what they need.
 */
package com.lanlatix.weparty.account.login.component

interface LoginActionListener {
    fun onCodeClick() {}
    fun onClearClick() {}
    fun onEmailAccountExpand(expand: Boolean) {}
}
