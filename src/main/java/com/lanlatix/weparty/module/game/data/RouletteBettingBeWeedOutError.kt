package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The roulette bet was weeded out. */
class RouletteBettingBeWeedOutError : ServerError(code = ServerCode.BETTING_IS_WEED_OUT.code)
