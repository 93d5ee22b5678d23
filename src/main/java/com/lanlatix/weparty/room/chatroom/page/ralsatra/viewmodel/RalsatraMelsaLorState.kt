package com.lanlatix.weparty.room.chatroom.page.ralsatra.viewmodel

/**
 * Screen state that RalsatraFlowViewModel derives from the room's current game.
 */
enum class RalsatraMelsaLorState {
    // 游戏未在进行
    NONE,
    // 游戏进入匹配环节
    MATCH,
    // 游戏等待状态(有人准备但没有全部准备)
    READY,
    // 匹配成功，准备开始游戏
    GAMING
}
