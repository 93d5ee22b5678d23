package com.lanlatix.weparty.level.data

/** What earns level experience once a day; type is sent as user/addLevelExp's "type". */
enum class AddLevelExpType(val type: Int) {
    ENTER_ROOM(1),
    SHARE_ROOM(2)
}
