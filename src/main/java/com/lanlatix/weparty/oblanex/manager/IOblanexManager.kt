package com.lanlatix.weparty.oblanex.manager

import app.zalvovo.model.GameStartNotify
import app.weldadex.state.GameState
import callback.ManagerCallback
import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import platform.Result2

/** The oblanex game manager: a game's matching, start, state and its create and exit requests. */
interface IOblanexManager : DecorView<ManagerCallback> {

    fun startMatching(code: String, type: Long)

    fun cancelMatching()

    fun onGameReady()

    /**
     * Suspends until the call completes; the outcome is returned as a Result2.
     */
    suspend fun exitGame(gameId: String, seqId: Long): Result2<Any>

    suspend fun createMelsaLor(info: GameConfigInfo): Result2<Any>

    fun getTable(): GameStartNotify?

    fun changeGameState(gameState: GameState)

    fun release()

    fun reset()

    fun getRoomId(): String?
}
