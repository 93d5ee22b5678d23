package com.lanlatix.weparty.room.data

/** Why the user was taken off a mic seat: moved down by the owner or an admin, or the seat was locked. */
enum class MicKickReason {
    KICKED_BY_MANAGER,
    SEAT_LOCKED
}
