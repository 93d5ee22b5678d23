package com.lanlatix.weparty.module.store.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The good has expired. */
class GoodExpiredError(val goodName: String) : ServerError(msg = ResourceUtils.getString(R.string.store_error_expired, goodName))
