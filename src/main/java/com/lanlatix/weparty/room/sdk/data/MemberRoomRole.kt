package com.lanlatix.weparty.room.sdk.data

/** A member's role in a room; a higher [level] may manage the members of a lower one. */
enum class MemberRoomRole(val level: Int) {
    UNKNOWN(0),
    AUDIENCE(1),
    ADMIN(2),
    OWNER(3)
}
