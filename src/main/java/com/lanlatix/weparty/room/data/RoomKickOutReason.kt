package com.lanlatix.weparty.room.data

/** Why the own user was put out of the room; [value] is what the member view model's kick event carries. */
enum class RoomKickOutReason(val value: Long) {
    KickInvisibleByLockRoom(1)
}
