package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The gift can no longer be sent. */
class GiftInvalidError : ServerError(ResourceUtils.getString(R.string.gift_invalid_error))
