package com.lanlatix.weparty.account.login.data

/**
 * Why a phone verify code is asked for; value is the server's scene type.
 */
enum class GetVerifyCodeReason(val value: Int) {
    REGISTER(1),
    RESET_PASSWORD(2),
}
