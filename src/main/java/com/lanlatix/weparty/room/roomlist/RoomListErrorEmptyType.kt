/*
 * The three states a room list can show instead of rooms.
 */
package com.lanlatix.weparty.room.roomlist

enum class RoomListErrorEmptyType {
    PopularEmpty, FollowEmpty, NetError
}
