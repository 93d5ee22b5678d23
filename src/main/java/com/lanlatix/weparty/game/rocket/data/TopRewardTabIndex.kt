package com.lanlatix.weparty.game.rocket.data

/** The reward tabs of a rocket level: the room's gift, the top three senders, the room's online users. */
enum class TopRewardTabIndex(val index: Int) {
    Room(0),
    Top1(1),
    Top2(2),
    Top3(3),
    RoomOnlineUser(4),
}
