package com.lanlatix.weparty.ludo.manager

import com.lanlatix.frame.frame.IBaseFrame as Frame
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import app.game.state.GameStateListener
import ludostate.LudoGameState
import platform.ApiResult

/**
 * Listeners receive state changes, reward lists from createMelsaLor and start data from game-start
 * notifications.
 */
interface LudoManagerApi : Frame<GameStateListener> {
    fun prepareGame(gameId: String, gameSeq: Long)
    fun showLoading()
    fun requestCreateRoom()
    fun startGame()
    suspend fun exitGame(gameId: String, gameSeq: Long): ApiResult<Any>
    suspend fun createMelsaLor(config: GameConfigInfo): ApiResult<Any>
    fun changeGameState(gameState: LudoGameState)
    fun resetGameState()
}
