package com.lanlatix.weparty.room.micseat.decor.game

/**
 * 游戏麦位序号回调
 */
interface MicIndexListener {
    /**
     * 麦位序号变化
     */
    fun onMicIndexChanged(micIndex: Int?)
}
