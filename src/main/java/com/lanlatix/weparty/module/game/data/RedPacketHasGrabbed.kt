package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The user has already grabbed this red packet. */
class RedPacketHasGrabbed : ServerError(code = ServerCode.RED_PACKET_HAS_GRABBED.code)
