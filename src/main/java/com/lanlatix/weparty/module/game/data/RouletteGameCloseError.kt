package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The roulette is not configured (closed). */
class RouletteGameCloseError : ServerError(code = ServerCode.UN_CONFIG.code)
