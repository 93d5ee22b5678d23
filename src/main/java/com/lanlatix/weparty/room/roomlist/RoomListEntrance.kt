/*
 * Room-list entrance kinds, each with a fixed integer code: 1, 2, 3.
 */
package com.lanlatix.weparty.room.roomlist

enum class RoomListEntrance(val code: Int) {
    RANK(1),
    LUDO(2),
    MIC_GRAB(3)
}
