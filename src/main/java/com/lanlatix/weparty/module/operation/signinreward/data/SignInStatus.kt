package com.lanlatix.weparty.module.operation.signinreward.data

/** Whether a day of the sign-in calendar is signed in; [status] is the server's value. */
enum class SignInStatus(val status: Int) {
    UN_SIGNE_IN(0),
    SIGNED_IN(1)
}
