/*
 * Declares the controls a UNO game exposes: storing an id and timestamp before play, starting,
 * pausing, resetting and setting the state directly, plus the suspend exitGame and createMelsaLor
 * server calls that return ApiResult. Listeners are typed as GameRewardCallback.
 */
package com.lanlatix.weparty.uno.manager

import zalvovo.callback.GameRewardCallback
import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import gamestate.ChatOperateAdapter
import platform.ApiResult

interface UnoGameManager : DecorView<GameRewardCallback> {

    /**
     * 准备游戏
     */
    fun prepareGame(gameId: String, gameTimestamp: Long)

    fun onReady()

    /**
     * 开始游戏
     */
    fun startGame()

    /**
     * 退出游戏
     */
    suspend fun exitGame(gameId: String, roomId: Long): ApiResult<out Any>

    /**
     * 请求进入房间游戏
     */
    suspend fun createMelsaLor(info: GameConfigInfo): ApiResult<out Any>

    /**
     * 重置状态
     */
    fun resetGame()

    /**
     * 暂停游戏
     */
    fun pauseGame()

    /**
     * 更改游戏状态
     */
    fun changeGameState(gameState: ChatOperateAdapter)
}
