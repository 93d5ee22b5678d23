package com.lanlatix.weparty.oblanex.manager

import app.zalvovo.model.GameStartNotify
import app.weldadex.state.GameState
import callback.ManagerCallback
import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import platform.ApiResult

/** The oblanex game manager: a game's matching, start, state and its create and exit requests. */
interface IOblanexManager : DecorView<ManagerCallback> {

    fun startMatching(code: String, type: Long)

    fun cancelMatching()

    fun onGameReady()

    /**
     * Suspends until the call completes; the outcome is returned as a ApiResult.
     */
    suspend fun exitGame(gameId: String, seqId: Long): ApiResult<Any>

    suspend fun createMelsaLor(info: GameConfigInfo): ApiResult<Any>

    fun getTable(): GameStartNotify?

    fun changeGameState(gameState: GameState)

    fun release()

    fun reset()

    fun getRoomId(): String?
}
