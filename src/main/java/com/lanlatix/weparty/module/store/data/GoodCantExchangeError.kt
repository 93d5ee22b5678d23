package com.lanlatix.weparty.module.store.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The ID can't be exchanged. */
class GoodCantExchangeError() : ServerError(msg = ResourceUtils.getString(R.string.store_error_cant_exchange))
