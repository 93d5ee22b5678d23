package com.lanlatix.weparty.room.constant

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The user already has a room, [roomId] (null when the server did not say which). */
class RoomAlreadyCreate(val roomId: Long?) :
    ServerError("room already created", ServerCode.ROOM_ALREADY_CREATE.code, roomId)

class RoomMicOnlyPermitInviteError :
    ServerError("the mic seats take invited users only", ServerCode.ROOM_MIC_ONLY_PERMIT_INVITE.code)

class RoomMicOpenFailForUserMuteError :
    ServerError("the mic can't be opened: the user is muted", ServerCode.OP_MIC_OPEN_FAIL_FOR_USER_MUTE.code)

/** The user can't be kicked out: a VIP of [vipLevel] is protected from kicks. */
class RoomCantKickAntiKickError(val vipLevel: Int) :
    ServerError("VIP $vipLevel users can't be kicked out of the room", ServerCode.CANT_KICK_ANTIKICK_VIP.code, vipLevel)

class RoomMicFullError : ServerError("no mic seat is free", ServerCode.ROOM_MIC_UNABLE.code)

class ApplyOnMicRejectTooMuchError :
    ServerError("too many mic applications were rejected", ServerCode.ON_MIC_APPLY_REJECT_TOO_MUCH.code)

class OPFailedShouldRefreshListError :
    ServerError("the list has changed, refresh it", ServerCode.OP_FAIL_SHOULD_REFRESH_LIST.code)
