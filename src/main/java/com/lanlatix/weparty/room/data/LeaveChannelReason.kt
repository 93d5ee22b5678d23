package com.lanlatix.weparty.room.data

/** Why the room's voice channel is left. */
enum class LeaveChannelReason {
    ON_LINE_MEMBER_LE_1,
    SOCKET_CLOSED,
    CLOSE_MUSIC
}
