package com.lanlatix.weparty.zalvovo.data

/** Where a cocos room game is played (a game config's `roomType`): in a chat room. */
enum class CocosRoomType(val type: Int) {
    CHAT_ROOM(1);
}
