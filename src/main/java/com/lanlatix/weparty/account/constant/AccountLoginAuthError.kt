package com.lanlatix.weparty.account.constant

import platform.ServerError

/**
 * A third-party sign-in failed; statusCode is the sign-in service's own code, 0 when it gave none.
 */
class AccountLoginAuthError(val statusCode: Int = 0, message: String = "") : ServerError(msg = message)
