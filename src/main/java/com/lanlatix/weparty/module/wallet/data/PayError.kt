/*
 * Server error with the given code and an optional message.
 */
package com.lanlatix.weparty.module.wallet.data

import platform.ServerError

class PayError(errCode: Int, errMsg: String = "") : ServerError(code = errCode, msg = errMsg)
