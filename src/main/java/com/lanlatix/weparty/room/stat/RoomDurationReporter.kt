package com.lanlatix.weparty.room.stat

/** Reports how many members are online in the room that its owner is in. */
object RoomDurationReporter {
    fun reportMemberCount(count: Long) {
        RoomQualityStatEvent.create(RoomQualityStatEvent.Action.MEMBER_COUNT).also { it.memberCount.set(count) }.report()
    }
}
