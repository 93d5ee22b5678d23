package com.lanlatix.weparty.room.data

/** Why a room is left; [reason] is the code sent with the leave. */
enum class LeaveRoomReason(val reason: Int) {
    INITIATIVE(1),
    KICK_OUT(2),
    ENTER_OTHER_MEDIA(3)
}
