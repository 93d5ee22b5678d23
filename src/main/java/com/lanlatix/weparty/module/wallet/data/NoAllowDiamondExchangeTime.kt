package com.lanlatix.weparty.module.wallet.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/**
 * 该时间段禁止钻石兑换
 *
 */
class NoAllowDiamondExchangeTime : ServerError(ResourceUtils.getString(R.string.wallet_no_allow_diamond_exchange_time))
