package com.lanlatix.weparty.room.data

/** Where the user is in a room's flow: in the room or not, in its voice channel or not. */
enum class RoomState {
    ROOM_IN,
    ROOM_LEAVE,
    CHANNEL_IN,
    CHANNEL_LEAVE
}
