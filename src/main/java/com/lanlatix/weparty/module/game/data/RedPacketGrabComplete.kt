package com.lanlatix.weparty.module.game.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** All of the red packet's grabs are taken. */
class RedPacketGrabComplete : ServerError(code = ServerCode.RED_PACKET_GRAB_COMPLETE.code)
