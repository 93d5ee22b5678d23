package com.lanlatix.weparty.module.gift.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/** The user has spent as many coins on gifts as one day allows. */
class GiftTodayCoinConsumeLimitedError : ServerError(ResourceUtils.getString(R.string.gift_today_coin_consume_limited))
