package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The user may not grab this red packet. */
class RedPacketGrabbedUnable : ServerError(code = ServerCode.RED_PACKET_GRAB_UNABLE.code)
