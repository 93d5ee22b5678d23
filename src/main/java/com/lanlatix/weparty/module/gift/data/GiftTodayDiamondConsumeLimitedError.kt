package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The user has sent as many diamonds' worth of gifts as one day allows. */
class GiftTodayDiamondConsumeLimitedError : ServerError(ResourceUtils.getString(R.string.gift_today_diamond_consume_limited))
