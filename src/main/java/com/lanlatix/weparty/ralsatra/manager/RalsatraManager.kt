/*
 * Tracks the lifecycle state of one ralsatra game session and passes each change on to registered
 * RalsatraListener instances. prepareGame stores the game and room ids, and most other calls move
 * the state through changeGameState, which runs a handler for the state's type and then dispatches
 * the old and new state. Start notifications arrive through a subscribed event listener. They are
 * filtered by login, game type and a non-Idle state, then switch the state to Playing and are
 * forwarded. exitGame and createMelsaLor call GameRoomApi, change state only on success and
 * convert failure errors.
 */
package com.lanlatix.weparty.ralsatra.manager

import gamestate.Idle
import gamestate.LoadingState
import gamestate.Playing
import gamestate.Ready
import gamestate.Settling
import gamestate.UiState
import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.GameStartNotify
import gamemodel.convertGameError
import app.network.response.BaseResponse
import app.melsalor.GameRoomApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.module.account.AccountModule
import kotlinx.coroutines.launch
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import listener.RalsatraListener

class RalsatraManager : BaseFrame<RalsatraListener>(), RalsatraGameManager {

    /**
     * Set by prepareGame and cleared only when the state changes to Idle; startGame does nothing
     * while gameId is null.
     */
    private var gameId: String? = null
    private var roomId: Long? = null
    /**
     * Until the state leaves Idle, shouldHandle drops every start notification.
     */
    private var gameState: UiState = Idle // game lifecycle state

    /**
     * Holds the last start notification handled and is reset to null by each prepareGame call.
     */
    private var startData: GameStartNotify? = null

    private inner class GameStartListener : EventListener<GameStartNotify> {
        override fun getEventKey(): String = "game_ralsatra_start"

        override fun accept(data: GameStartNotify?): Boolean {
            // Drops a notification if it is null, the user is logged out, it is for another game
            // type, or the state is Idle.
            return data != null && AccountModule.isLoggedIn() && data.gameType == Game.RALSATRA.type && gameState != Idle
        }

        override fun onEvent(data: GameStartNotify) {
            handleGameStart(data)
        }
    }
    private val gameStartListener = GameStartListener()

    /**
     * The service is created on the first exitGame or createMelsaLor call, not at construction.
     */
    private val commonGameHttpService by fastLazy {
        App.instance.networkService.getService(GameRoomApi::class.java)
    }

    /**
     * Subscribes once per instance, so notifications can arrive before prepareGame; accept filters
     * them by the current state.
     */
    init {
        App.instance.networkService.subscribe(gameStartListener)
    }

    /**
     * Does not change the state, so a start notification is accepted only if an earlier call
     * already moved the state out of Idle.
     */
    override fun prepareGame(gameId: String, roomId: Long) {
        this.gameId = gameId
        this.roomId = roomId
        this.startData = null
    }

    override fun reset() {
    }

    override fun markIdle() {
        changeGameState(Idle)
    }

    override fun startGame() {
        // A local copy lets the null check smart-cast a mutable property.
        val gameId = gameId
        if (gameId == null) {
            AppLogger.logErrorText("tag_game_ralsatra_flow", "gameStart, gameId is null")
            return
        }
        changeGameState(Playing(true, gameId))
    }

    override fun onGameEnd() {
        changeGameState(LoadingState(true))
    }

    override fun onGameViewBound() {
        changeGameState(LoadingState(true))
    }

    override fun changeGameState(gameState: UiState) {
        AppLogger.logInfoText(
            "tag_game_ralsatra_flow",
            "changeGameState, gameState:$gameState"
        )
        // Captured before the overwrite so listeners receive the full transition, for example Idle
        // to Playing.
        val oldGameState = this.gameState
        this.gameState = gameState
        if (gameState is LoadingState) {
            onStateStarting(gameState.show)
        } else if (gameState is Ready) {
            onStateReady()
        } else if (gameState is Settling) {
            onStateIdle()
        } else if (gameState is Playing) {
            onStateEnded(gameState.paused)
        } else if (gameState is Idle) {
            clearGameInfo()
        }
        // Listeners are told after the handler above has run. After a change to Idle,
        // gameId and roomId are already null.
        dispatch {
            it.onGameStateChanged(oldGameState, gameState)
        }
    }

    private fun clearGameInfo() {
        gameId = null
        roomId = null
    }

    fun onStateIdle() {

    }

    fun onStateStarting(isExpandReward: Boolean) {

    }

    fun onStateEnded(isExpandReward: Boolean) {

    }

    fun onStateReady() {

    }

    /**
     * Inside the coroutine, the state change is dispatched first, then startData is stored, then
     * onGameStart is sent, so listeners see Playing before the start payload.
     */
    private fun handleGameStart(data: GameStartNotify) {
        launch {
            AppLogger.logInfoText("tag_game_ralsatra_flow", "handleGameStart, data:$data")
            changeGameState(Playing(false, gameId = data.gameId))
            startData = data
            dispatch {
                it.onGameStart(data)
            }
        }
    }

    override suspend fun exitGame(gameId: String, roomId: Long): ApiResult<*> {
        val req = ExitGameReq(roomId, gameId)
        val result = commonGameHttpService.exitPlayer(req)
        AppLogger.logResult("tag_game_ralsatra_flow", "exitGame, req:$req", result)
        return when (result) {
            is ApiResult.Success -> {
                // Uses LoadingState's default arguments, unlike onGameEnd and onGameViewBound,
                // which pass true.
                changeGameState(LoadingState())
                result
            }
            is ApiResult.Failure -> ApiResult.Failure(convertGameError(result.error))
        }
    }

    override suspend fun createMelsaLor(info: GameConfigInfo): ApiResult<*> {
        val result = commonGameHttpService.initMelsaLor(info)
        AppLogger.logResult("tag_game_ralsatra_flow", "createMelsaLor, config:$info", result)
        when (result) {
            is ApiResult.Success -> {
                // The response is unwrapped twice; a null inner value returns CommonDataNullError
                // without a state change, and a non-null value of another type throws
                // ClassCastException.
                val config = (result.data as BaseResponse<*>).data as GameConfigInfo? ?: return ApiResult.Failure(CommonDataNullError())
                changeGameState(Settling)
                dispatch {
                    it.onGameRewardInfoUpdate(
                        config.gameRewardInfoList
                    )
                }
            }
            is ApiResult.Failure -> {
                return ApiResult.Failure(convertGameError(result.error))
            }
        }
        // Returns the original Success wrapper, not the unwrapped config.
        return result
    }
}
