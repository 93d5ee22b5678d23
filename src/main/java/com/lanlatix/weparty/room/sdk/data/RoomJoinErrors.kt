package com.lanlatix.weparty.room.sdk.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The room is locked: joining it takes its password. */
class RoomJoinNeedPwdError : ServerError("the room needs a password", ServerCode.ROOM_JOIN_NEED_PASSWORD.code)

/** The password given to join the room is wrong. */
class RoomJoinPwdError : ServerError("the room's password is wrong", ServerCode.ROOM_PASSWORD_VERIFY_FAILED.code)
