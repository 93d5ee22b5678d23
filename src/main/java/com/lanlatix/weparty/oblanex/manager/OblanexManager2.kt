package com.lanlatix.weparty.oblanex.manager

import app.zalvovo.model.GameStartNotify
import app.weldadex.state.GameState
import callback.ManagerCallback
import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import platform.Result2

interface OblanexManager2 : DecorView<ManagerCallback> {

    fun startMatching(code: String, type: Long)

    fun cancelMatching()

    fun onGameReady()

    /**
     * Suspends until the call completes; the outcome is returned as a Result2.
     */
    suspend fun sendAction(code: String, type: Long): Result2<Any>

    suspend fun joinGame(configInfo: GameConfigInfo): Result2<Any>

    fun getTable(): GameStartNotify?

    fun setEventListener(eventListener: GameState)

    fun release()

    fun reset()

    fun getRoomId(): String?
}
