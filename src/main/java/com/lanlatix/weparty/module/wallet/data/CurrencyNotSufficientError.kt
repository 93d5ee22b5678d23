package com.lanlatix.weparty.module.wallet.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/**
 * 金币不足
 * */
class CurrencyNotSufficientError : ServerError(ResourceUtils.getString(R.string.wallet_gold_coin_not_enough))
