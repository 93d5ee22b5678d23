package com.lanlatix.weparty.module.wallet.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

/**
 * 游戏币不足
 * */
class GameCoinNotSufficientError : ServerError(ResourceUtils.getString(R.string.wallet_game_gold_coin_not_enough))
