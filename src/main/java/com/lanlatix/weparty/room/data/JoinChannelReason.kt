package com.lanlatix.weparty.room.data

/** Why the room's voice channel is joined. */
enum class JoinChannelReason {
    ON_LINE_MEMBER_GT_1,
    SOCKET_RECONNECTED,
    PLAY_MUSIC
}
