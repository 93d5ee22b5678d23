package com.lanlatix.weparty.module.zalrirel.data

/**
 * Where a report of a user or content was made; [scene] is the code sent with it.
 */
enum class ReportFrom(val scene: Int) {
    NO_INIT(0),
    USER_PROFILE(1),
    ROOM_MEMBER(2),
    ROOM_DETAIL(3),
    CHAT_MESSAGE(4),
    SESSION_DETAIL(5),
    MOMENT(6),
    IMAGE_PREVIEW(7),
    VIDEO_PREVIEW(8),
    CALL(9)
}
