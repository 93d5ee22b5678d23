/*
 * Maps a failed room-join server error to a more specific room-join error by its server code, and
 * keeps that code on the result so callers can still read it. Any code not listed returns the
 * input error itself.
 */
package app.family.error

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.GameCoinNotSufficientError
import com.lanlatix.weparty.room.sdk.data.RoomJoinBanError
import com.lanlatix.weparty.room.sdk.data.RoomJoinNeedPwdError
import com.lanlatix.weparty.room.sdk.data.RoomJoinNotSameRegionError
import com.lanlatix.weparty.room.sdk.data.RoomJoinPwdError
import com.lanlatix.weparty.room.sdk.data.RoomJoinPwdRetryLimitError
import com.lanlatix.weparty.room.sdk.data.RoomVipLevelNotEnoughError
import com.lanlatix.weparty.room.sdk.data.RoomVipMicLimitError
import platform.ServerError
import room.protocol.JoinRoomRes

/**
 * 进房失败 错误映射
 */
internal fun toRoomJoinError(error: ServerError): ServerError {
    val data = error.data
    // This is a safe cast: when data is absent or of another type, joinRoomRes is null.
    val joinRoomRes = data as? JoinRoomRes
    // The also step runs for every branch, including else, where it writes back the same code.
    return when (error.serverCode) {
        ServerCode.NO_PERMISSION.code -> RoomJoinBanError()
        // The try count comes from the response, or is 0 when there is none.
        ServerCode.ROOM_PASSWORD_VERIFY_FAILED.code -> RoomJoinPwdError(joinRoomRes?.passwordTryCount ?: 0)
        ServerCode.ROOM_NO_MORE_PASSWORD_CHANCE.code -> RoomJoinPwdRetryLimitError()
        ServerCode.ROOM_JOIN_NEED_PASSWORD.code -> RoomJoinNeedPwdError()
        ServerCode.VIP_MIC_LIMIT.code -> RoomVipMicLimitError()
        ServerCode.INVALID_ROOM_ID.code -> RoomJoinNotSameRegionError()
        ServerCode.LEVEL_NOT_ENOUGH_VIP_ENTER_ROOM_FORBID.code -> RoomVipLevelNotEnoughError()
        ServerCode.GAME_COIN_NOT_ENOUGH.code -> GameCoinNotSufficientError()
        else -> error
    }.also { it.serverCode = error.serverCode }
}
