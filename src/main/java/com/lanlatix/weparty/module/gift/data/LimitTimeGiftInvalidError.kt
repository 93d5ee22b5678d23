package com.lanlatix.weparty.module.gift.data

import platform.ServerError

/** A time-limited gift that has run out; the message is the server's own. */
class LimitTimeGiftInvalidError(msg: String) : ServerError(msg)
