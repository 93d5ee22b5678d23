package com.lanlatix.weparty.room.micseat.decor.game

import com.lanlatix.weparty.room.micseat.decor.DecorCallback

/**
 * 游戏麦位装饰回调
 */
interface GameDecorListener : DecorCallback {

    /**
     * 游戏状态改变
     */
    fun onGameStateChanged(isStart: Boolean, micIndex: Int?)

}
