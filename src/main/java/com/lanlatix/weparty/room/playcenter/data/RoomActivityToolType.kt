package com.lanlatix.weparty.room.playcenter.data

/** The play center's activity tools: a couple activity's timer, and its entrance page. */
enum class RoomActivityToolType {
    CP_ACTIVITY_TIMER,
    CP_ACTIVITY_ENTRANCE,
}
