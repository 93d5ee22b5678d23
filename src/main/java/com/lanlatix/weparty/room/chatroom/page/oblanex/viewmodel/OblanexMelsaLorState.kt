package com.lanlatix.weparty.room.chatroom.page.oblanex.viewmodel

/**
 * Initial state is GAMING or MATCH for a current Oblanex game, otherwise NONE.
 */
enum class OblanexMelsaLorState {
    //无游戏
    NONE,
    //匹配中
    MATCH,
    //准备
    READY,
    //游戏中
    GAMING,
}
