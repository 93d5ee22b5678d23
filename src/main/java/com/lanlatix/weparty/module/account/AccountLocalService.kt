package com.lanlatix.weparty.module.account

import preference.PreferenceStore

/**
 * What the account part keeps on the device: how the user last logged in, the signed-in account's
 * name, and the debug screen's test account id (sent with logins on a test gateway).
 */
object AccountLocalService : PreferenceStore({ "account" }) {

    val instance: AccountLocalService get() = this

    private var storedLoginType: String by PrefDelegate("key_login_type", "")
    private var storedAccountName: String by PrefDelegate("key_account_name", "")
    private var testAccountId: String by PrefDelegate("key_test_account_id", "")

    val accountId: String get() = testAccountId

    fun accountId(): String = testAccountId

    fun setAccountId(id: String) {
        testAccountId = id
    }

    /** The debug screen's numbered test accounts log in as that account id. */
    fun setTestAccount(id: String) = setAccountId(id)

    fun setLoginType(type: String) {
        storedLoginType = type
    }

    fun getLoginType(): String = storedLoginType

    fun getAccountName(): String = storedAccountName
}
