package com.lanlatix.weparty.account.login.data

/**
 * Why a mail verify code is asked for; reason is the server's type.
 */
enum class EmailReason(val reason: Int) {
    BIND(1),
    GOOGLE_LOGIN(2),
}
