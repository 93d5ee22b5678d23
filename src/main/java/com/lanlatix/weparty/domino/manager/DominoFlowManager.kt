/*
 * Declares the contract for running one domino game: recording the game id and time, moving the
 * flow between UiState values, and the suspend server calls to exit or create a game.
 */
package com.lanlatix.weparty.domino.manager

import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import dominoview.DominoView
import app.zalvovo.model.GameStartNotify
import gamestate.UiState
import platform.ApiResult

interface DominoFlowManager : DecorView<DominoView> {

    /**
     * 当前正在游戏的游戏ID
     */
    val gameId: String?

    val startData: GameStartNotify?

    /**
     * 设置游戏ID和游戏时间
     */
    fun setGame(gameId: String, time: Long)

    /**
     * 清理游戏
     */
    fun clearGame()

    /**
     * 开始游戏
     */
    fun startGame()

    /**
     * 退出游戏
     */
    suspend fun exitGame(gameId: String, roomId: Long): ApiResult<Any>

    /**
     * 发起游戏
     */
    suspend fun createMelsaLor(config: GameConfigInfo): ApiResult<Any>

    /**
     * 修改游戏状态
     */
    fun changeGameState(gameState: UiState)

    /**
     * In DominoManager this enters Idle, which also clears gameId and the stored game time.
     */
    fun resetGameState()

    /**
     * 暂停游戏
     */
    fun pauseGame()
}
