/*
 * Banner styles, each mapped to an integer code; Normal uses -1.
 */
package com.lanlatix.weparty.room.roomlist.data

// 运营横幅的样式
enum class RoomListBannerType(val type: Int) {
    Normal(-1),
    PARTY(0),
    GIFT(1),
    STAR(2);
}
