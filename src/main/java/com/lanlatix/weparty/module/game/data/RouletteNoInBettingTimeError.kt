package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** A roulette bet outside the betting time. */
class RouletteNoInBettingTimeError : ServerError(code = ServerCode.NO_IN_BETTING_TIME.code)
