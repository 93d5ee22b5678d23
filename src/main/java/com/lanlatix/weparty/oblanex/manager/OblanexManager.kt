/*
 * Tracks the lifecycle of one game room for a single game type. It drives a state machine from
 * network notifications and HTTP calls, and relays events to registered callbacks. Construction
 * subscribes to start notifications and loads a per-mode played flag from local storage.
 * startMatching records the room and session IDs. A start notification or onGameReady then moves
 * to GamingState, and a successful exitGame or createMelsaLor moves to InitState or OfflineState.
 * Every transition goes through changeGameState, which runs that state's side effect and then
 * reports the old and new state to callbacks.
 */
package com.lanlatix.weparty.oblanex.manager

import callback.ManagerCallback
import gamemodel.toServerError
import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.GameStartNotify
import app.weldadex.state.EmptyState
import app.weldadex.state.GameState
import app.weldadex.state.GamingState
import app.weldadex.state.InitState
import app.weldadex.state.OfflineState
import app.weldadex.state.ReadyState
import app.melsalor.GameRoomApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.oblanex.data.OblanexGameOverNotify
import com.lanlatix.weparty.oblanex.datasource.local.OblanexLocalService
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameMode
import kotlinx.coroutines.launch
import platform.ApiResult as Result
import com.lanlatix.frame.base.createLazy

/**
 * 游戏管理类
 *
 */
internal class OblanexManager : BaseFrame<ManagerCallback>(),
    IOblanexManager {

    /**
     * 当前游戏 ID
     */
    private var gameId: String? = null

    /**
     * The room API is resolved from the app's network service on first access through the getter
     * below, not at construction.
     */
    private val commonGameHttpService =
        createLazy { App.instance.networkService.getService(GameRoomApi::class.java) }

    private val commonGameHttpServiceInstance: GameRoomApi
        get() = commonGameHttpService.value

    /**
     * Session ID set by startMatching and cleared, together with the room ID, whenever the state
     * returns to ReadyState.
     */
    private var gameSessionId: Long? = null

    /**
     * Last start notification, returned by getTable. startMatching resets it to null, so a new
     * match never exposes the previous match's table.
     */
    private var currentStartData: GameStartNotify? = null

    /**
     * 当前游戏状态
     */
    private var gameState: GameState = ReadyState

    /**
     * 各模式的本地状态缓存
     */
    val modeSettings = HashMap<Int, Boolean>()


    /**
     * Start notifications pass only when logged in, for this game's type and outside ReadyState.
     * After release() they are ignored until another state is set.
     */
    private val gameStartListener = object : EventListener<GameStartNotify> {
        override fun getEventKey(): String = "game_oblanex_start"

        override fun onEvent(data: GameStartNotify) {
            handleGameStart(data)
        }

        override fun accept(data: GameStartNotify?): Boolean {
            return data != null && AccountModule.isLoggedIn() && data.gameType == Game.OBLANEX.type && gameState != ReadyState
        }
    }

    /**
     * Subscribed only through listenGameOver on InitState(true), and removed only by
     * clearGameSession on ReadyState.
     */
    private val gameOverListener: EventListener<OblanexGameOverNotify> =
        object : EventListener<OblanexGameOverNotify> {
            override fun getEventKey(): String = "OBLANEX_GAME_END"

            override fun onEvent(data: OblanexGameOverNotify) {
                handleGameOver(data)
            }

            override fun accept(notify: OblanexGameOverNotify?): Boolean {
                return notify != null && notify.game == Game.OBLANEX.type
            }
        }

    /**
     * The mode cache gets one entry per OblanexGameMode value, keyed by its mode number and filled
     * from the locally stored played flag.
     */
    init {
        App.instance.networkService.subscribe(gameStartListener)
        for (mode in OblanexGameMode.values()) {
            modeSettings[mode.mode] = OblanexLocalService.hasPlayedMode(mode)
        }
    }

    /**
     * 监听游戏结束
     */
    private fun listenGameOver(listen: Boolean) {
        // Only subscribes, so a false flag leaves any existing subscription in place.
        if (listen) {
            App.instance.networkService.subscribe(gameOverListener)
        }
    }

    private fun handleIdleState() {

    }

    /**
     * Reached only through ReadyState. It drops both identifiers and stops game-over handling, so
     * getRoomId returns null afterwards.
     */
    private fun clearGameSession() {
        gameId = null
        gameSessionId = null
        App.instance.networkService.unSubscribe(gameOverListener)
    }

    private fun handleSetupState() {

    }

    /**
     * Inside the coroutine, the state switches to a GamingState marked as not from the engine,
     * with the mode decoded from the notification. This happens before the data is stored and
     * onGameStart fires, so callbacks see GamingState first.
     */
    private fun handleGameStart(data: GameStartNotify) {
        launch {
            AppLogger.logInfoText("tag_game_oblanex_flow", "handleGameStart, data:${data}")
            changeGameState(
                GamingState(
                    false,
                    data.gameId,
                    OblanexGameMode.fromMode(data.gameMode)
                )
            )
            currentStartData = data

            dispatch {
                it.onGameStart(data)
            }
        }
    }

    private fun handleGameOver(notify: OblanexGameOverNotify) {
        dispatch { it.onGameOver(notify) }
    }

    private fun handlePauseState(fromEngine: Boolean) {

    }

    /**
     * Stores identifiers only and leaves the state unchanged.
     */
    override fun startMatching(gameId: String, sessionId: Long) {
        this.gameId = gameId
        this.gameSessionId = sessionId
        currentStartData = null
    }

    override fun cancelMatching() {
    }

    /**
     * Needs a room ID from startMatching. Without one it logs and keeps the current state;
     * otherwise it enters GamingState flagged from the engine, in CLASSIC mode.
     */
    override fun onGameReady() {
        val gameId = this.gameId
        if (gameId == null) {
            AppLogger.logErrorText("tag_game_oblanex_flow", "gameStart, gameId is null")
            return
        }
        changeGameState(
            GamingState(
                true,
                gameId,
                OblanexGameMode.CLASSIC
            )
        )
    }

    /**
     * On success it moves to a fresh InitState() and returns the server result unchanged. A
     * failure is mapped through toServerError and leaves the state untouched.
     */
    override suspend fun exitGame(gameId: String, seqId: Long): Result<Any> {
        val req = ExitGameReq(seqId, gameId)
        val result = commonGameHttpServiceInstance.exitPlayer(req)
        AppLogger.logResult("tag_game_oblanex_flow", "exitGame, req:${req}", result)
        return when (result) {
            is Result.Success -> {
                changeGameState(InitState())
                result
            }

            is Result.Failure -> {
                Result.Failure(result.error.toServerError())
            }
        }
    }

    /**
     * A success whose inner data is null becomes a CommonDataNullError failure with no state
     * change. Otherwise the state becomes OfflineState and callbacks receive the reward list
     * before the result is returned.
     */
    override suspend fun createMelsaLor(info: GameConfigInfo): Result<Any> {
        val result = commonGameHttpServiceInstance.initMelsaLor(info)
        AppLogger.logResult("tag_game_oblanex_flow", "createMelsaLor, config:${info}", result)
        return when (result) {
            is Result.Success -> {
                val data = result.data.data
                if (data == null) {
                    Result.Failure(CommonDataNullError())
                } else {
                    changeGameState(OfflineState)
                    dispatch { it.setRewardInfoList(data.gameRewardInfoList) }
                    result
                }
            }

            is Result.Failure -> {
                Result.Failure(result.error.toServerError())
            }
        }
    }

    override fun getTable() = currentStartData

    /**
     * The previous state is captured before the assignment so onStateChanged receives both.
     * Callbacks are notified only after the branch's side effect has run.
     */
    override fun changeGameState(gameState: GameState) {
        AppLogger.logInfoText("tag_game_oblanex_flow", "changeGameState, gameState:${gameState}")
        val oldState = this.gameState
        this.gameState = gameState
        when (gameState) {
            is InitState -> {
                listenGameOver(gameState.first)
            }

            is EmptyState -> {
                handleIdleState()
            }

            is OfflineState -> {
                handleSetupState()
            }

            is GamingState -> {
                handlePauseState(gameState.fromEngine)
            }

            is ReadyState -> {
                clearGameSession()
            }
        }
        dispatch {
            it.onStateChanged(oldState, gameState)
        }
    }

    /**
     * Going to ReadyState clears the identifiers and removes the game-over subscription.
     */
    override fun release() {
        changeGameState(ReadyState)
    }

    /**
     * InitState(true) subscribes to game-over notifications.
     */
    override fun reset() {
        changeGameState(InitState(true))
    }

    override fun getRoomId(): String? = gameId
}
