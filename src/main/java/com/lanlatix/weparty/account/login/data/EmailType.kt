package com.lanlatix.weparty.account.login.data

/**
 * The step an email screen opens with, passed as the "email_fragment_type" extra.
 */
enum class EmailType(val type: String) {
    FRAGMENT_BIND_FIRST("0"),
    FRAGMENT_BIND_SECOND("1"),
}
