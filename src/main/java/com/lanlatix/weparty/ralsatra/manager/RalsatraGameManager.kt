package com.lanlatix.weparty.ralsatra.manager

import com.lanlatix.frame.frame.IBaseFrame
import platform.ApiResult
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import listener.RalsatraListener
import gamestate.UiState

interface RalsatraGameManager : IBaseFrame<RalsatraListener> {
    fun prepareGame(gameId: String, roomId: Long)
    fun startGame()
    fun reset()
    fun changeGameState(gameState: UiState)
    fun markIdle()
    fun onGameEnd()
    /** The game's view is bound: the game shows its loading layer until it starts. */
    fun onGameViewBound()
    /**
     * Both calls suspend, so they must run inside a coroutine. Callers get a ApiResult and must
     * check it for Failure.
     */
    suspend fun exitGame(gameId: String, roomId: Long): ApiResult<*>
    suspend fun createMelsaLor(info: GameConfigInfo): ApiResult<*>
}
