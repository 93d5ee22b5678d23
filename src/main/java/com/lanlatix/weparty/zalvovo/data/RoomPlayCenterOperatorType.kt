package com.lanlatix.weparty.zalvovo.data

/**
 * 房间玩法中心操作类型
 */
enum class RoomPlayCenterOperatorType {

    // 幸运游戏奖励
    LUCKY_GAME_REWARD,

    // 幸运游戏排行
    LUCKY_GAME_RANK
}
