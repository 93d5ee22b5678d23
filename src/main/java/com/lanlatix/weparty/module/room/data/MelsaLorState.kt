package com.lanlatix.weparty.module.room.data

// 房间内游戏状态
enum class MelsaLorState(private val state: Int) {
    /**
     * These numbers are matched against MelsaLorInfo.gameState; changing them changes its meaning.
     */
    IDLE(0), // 空闲
    GAMING(1); // 游戏中

    fun getState(): Int = state
}
