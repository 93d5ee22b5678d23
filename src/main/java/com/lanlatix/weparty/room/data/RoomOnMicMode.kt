package com.lanlatix.weparty.room.data

/** Who may take a mic seat: anyone (Open), the room's members (Member), or the invited (Invite). */
enum class RoomOnMicMode {
    Open,
    Member,
    Invite
}
