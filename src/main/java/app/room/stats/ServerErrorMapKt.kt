/*
 * Converts a generic ServerError into a room-specific error type chosen by its server code.
 * Callers can then match on the error class instead of numeric codes. A few branches read extra
 * details from the error's payload, and any code not listed passes through as the same object.
 */
package app.room.stats

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.room.constant.ApplyOnMicRejectTooMuchError
import com.lanlatix.weparty.room.constant.OPFailedShouldRefreshListError
import com.lanlatix.weparty.room.constant.RoomAlreadyCreate
import com.lanlatix.weparty.room.constant.RoomCantKickAntiKickError
import com.lanlatix.weparty.room.constant.RoomMicFullError
import com.lanlatix.weparty.room.constant.RoomMicOnlyPermitInviteError
import com.lanlatix.weparty.room.constant.RoomMicOpenFailForUserMuteError
import com.lanlatix.weparty.room.sdk.data.RoomJoinNeedPwdError
import com.lanlatix.weparty.room.sdk.data.RoomJoinPwdError
import platform.ServerError
import room.protocol.CreateRoomRes
import room.protocol.KickOutRoomRes

fun mapServerError(error: ServerError): ServerError {
    // Each matched branch builds a new error instance, and the original error's payload is dropped
    // except where it is read below.
    return when (error.serverCode) {
        ServerCode.ROOM_ALREADY_CREATE.code -> {
            // The safe cast yields null when the payload is missing or not a CreateRoomRes, so
            // RoomAlreadyCreate then gets a null room id.
            val room = (error.data as? CreateRoomRes)
            RoomAlreadyCreate(room?.roomId)
        }
        ServerCode.ROOM_MIC_ONLY_PERMIT_INVITE.code -> RoomMicOnlyPermitInviteError()
        ServerCode.OP_MIC_OPEN_FAIL_FOR_USER_MUTE.code -> RoomMicOpenFailForUserMuteError()
        // The VIP level falls back to 0 whenever none can be read from the payload.
        ServerCode.CANT_KICK_ANTIKICK_VIP.code -> RoomCantKickAntiKickError((error.data as? KickOutRoomRes)?.kickUserVipLevel ?: 0)
        ServerCode.ROOM_MIC_UNABLE.code -> RoomMicFullError()
        ServerCode.ON_MIC_APPLY_REJECT_TOO_MUCH.code -> ApplyOnMicRejectTooMuchError()
        ServerCode.OP_FAIL_SHOULD_REFRESH_LIST.code -> OPFailedShouldRefreshListError()
        ServerCode.ROOM_JOIN_NEED_PASSWORD.code -> RoomJoinNeedPwdError()
        ServerCode.ROOM_PASSWORD_VERIFY_FAILED.code -> RoomJoinPwdError()
        else -> error
    }
}
