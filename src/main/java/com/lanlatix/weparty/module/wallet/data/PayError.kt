package com.lanlatix.weparty.module.wallet.data

import platform.ServerError

/**
 * msg defaults to an empty string and becomes the ServerError description.
 */
class PayError(code: Int, msg: String = "") : ServerError(code = code, msg = msg)
