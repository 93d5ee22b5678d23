package com.lanlatix.weparty.room.sdk.data

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The room is locked: joining it takes its password. */
class RoomJoinNeedPwdError : ServerError("the room needs a password", ServerCode.ROOM_JOIN_NEED_PASSWORD.code)

/** The password given to join the room is wrong; [passwordTryCount] is how many tries are left. */
class RoomJoinPwdError(val passwordTryCount: Int = 0) : ServerError("the room's password is wrong", ServerCode.ROOM_PASSWORD_VERIFY_FAILED.code)

/** The user may not join the room. */
class RoomJoinBanError : ServerError("joining the room is not permitted", ServerCode.NO_PERMISSION.code)

/** The password was tried too often: no tries are left. */
class RoomJoinPwdRetryLimitError : ServerError("no more tries of the room's password", ServerCode.ROOM_NO_MORE_PASSWORD_CHANCE.code)

/** The room's mic takes only users of a higher VIP level. */
class RoomVipMicLimitError : ServerError("the mic needs a higher VIP level", ServerCode.VIP_MIC_LIMIT.code)

/** The room is of another region. */
class RoomJoinNotSameRegionError : ServerError("the room is of another region", ServerCode.INVALID_ROOM_ID.code)

/** The room takes only users of a higher VIP level. */
class RoomVipLevelNotEnoughError : ServerError("the room needs a higher VIP level", ServerCode.LEVEL_NOT_ENOUGH_VIP_ENTER_ROOM_FORBID.code)
