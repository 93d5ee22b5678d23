package com.lanlatix.weparty.room.rank.data

/**
 * The periods of a room's contribution board, each with the code its request carries
 * (rankboard/getRoomContributeRankBoard). The board's page switches within a pair: today and
 * yesterday, this week and last week.
 */
enum class RoomRankType(val type: Int) {
    TODAY(1),
    YESTERDAY(2),
    THIS_WEEK(3),
    LAST_WEEK(4)
}
