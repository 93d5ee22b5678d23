package com.lanlatix.weparty.module.follow.data

/**
 * Where a follow or unfollow was made; [from] is the code reported with it.
 */
enum class FollowOpFrom(val from: Int) {
    PROFILE(1),
    ROOM_PAGE(2),
    ROOM_DETAIL(3),
    ROOM_MEMBER_CARD(4),
    MESSAGE_DETAIL(5),
    MOMENT_RESULT(6),
    LIVE_END(7)
}
