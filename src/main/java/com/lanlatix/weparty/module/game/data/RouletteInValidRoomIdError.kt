package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The roulette's room id is not valid. */
class RouletteInValidRoomIdError : ServerError(code = ServerCode.INVALID_ROOM_ID.code)
