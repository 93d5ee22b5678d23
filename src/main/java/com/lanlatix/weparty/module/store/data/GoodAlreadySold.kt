package com.lanlatix.weparty.module.store.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The good is sold out. */
class GoodAlreadySold() : ServerError(msg = ResourceUtils.getString(R.string.store_error_sold))
