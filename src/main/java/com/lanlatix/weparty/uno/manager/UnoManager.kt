/*
 * Tracks one UNO game's state and turns server replies and start notifications into state changes
 * that are broadcast to GameRewardCallback listeners. Every transition goes through
 * changeGameState, which stores the new state, clears the stored game id on Reset and dispatches
 * onPairUpdated with the old and new state. A GameStartNotify is handled only once the state has
 * left Reset. startGame works only after prepareGame has stored a game id and before a reset
 * clears it. exitGame and createMelsaLor call GameRoomApi and change state only when the call
 * succeeds.
 */
package com.lanlatix.weparty.uno.manager

import zalvovo.callback.GameRewardCallback
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.module.account.AccountModule
import gamestate.ChatOperateAdapter
import gamestate.DefaultEmptyAdapter
import gamestate.Ended
import gamestate.Idle
import gamestate.Reset
import gamestate.Running
import kotlinx.coroutines.launch
import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.GameStartNotify
import gamemodel.convertGameError
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import app.melsalor.GameRoomApi

class UnoManager: BaseFrame<GameRewardCallback>(), UnoGameManager {

    private var gameId: String? = null
    private var gameTimestamp: Long? = null
    private var pendingStartData: GameStartNotify? = null
    private val commonGameHttpService by createLazy {
        App.instance.networkService.getService(GameRoomApi::class.java)
    }
    /**
     * Starts at Reset, so start notifications are rejected until some call moves the state
     * elsewhere.
     */
    private var gameState: ChatOperateAdapter = Reset

    private val startListener = UnoStartListener()

    /**
     * Registers the listener once, at construction; since the manager is created lazily as a
     * single shared instance, this happens on first access.
     */
    init {
        App.instance.networkService.subscribe(startListener)
    }

    inner class UnoStartListener : EventListener<GameStartNotify> {

        private val gameStartKey = "game_uno_start"

        override fun getEventKey(): String {
            return gameStartKey
        }

        /**
         * For example, a UNO notify that arrives while the user is logged in but the state is
         * still Reset is rejected here.
         */
        override fun accept(data: GameStartNotify?): Boolean {
            return data != null && AccountModule.isLoggedIn()
                    && data.gameType == Game.UNO.type
                    && gameState != Reset
        }

        override fun onEvent(data: GameStartNotify) {
            handleGameStart(data)
        }
    }

    private fun onStateIdle() {

    }

    private fun onWaiting(isShow: Boolean) {

    }

    private fun clearGameId() {
        gameId = null
        gameTimestamp = null
    }

    private fun onGameRunning(isGameStart: Boolean) {

    }

    /**
     * Marks the game Running with isGameStart false, unlike startGame, which sets true. It then
     * keeps the payload and forwards it to listeners through onGameResult.
     */
    private fun handleGameStart(data: GameStartNotify) {
        launch {
            AppLogger.logInfoText("tag_game_uno_flow", "handleGameStart, data:${data}")
            changeGameState(Running(isGameStart = false, gameId = data.gameId))
            pendingStartData = data
            dispatch { it.onGameResult(data) }
        }
    }

    private fun onGameEnded() {
    }

    /**
     * Only stores the ids and drops any earlier start payload. The state does not change, so a
     * start notify is still rejected while the state is Reset.
     */
    override fun prepareGame(gameId: String, gameTimestamp: Long) {
        this.gameId = gameId
        this.gameTimestamp = gameTimestamp
        pendingStartData = null
    }

    override fun onReady() {

    }

    override fun startGame() {
        // A Reset clears gameId, so calling this after resetGame without a new prepareGame only
        // logs an error and leaves the state unchanged.
        val suidgId = gameId ?: run {
            AppLogger.logErrorText("tag_game_uno_flow", "gameStart, gameId is null")
            return
        }
        changeGameState(Running(isGameStart = true, gameId = suidgId))
    }

    override suspend fun exitGame(gameId: String, roomId: Long): ApiResult<out Any> {
        val req = ExitGameReq(roomId, gameId)
        val response = commonGameHttpService.exitPlayer(req)
        AppLogger.logResult("tag_game_uno_flow", "exitGame, req:$req", response)
        // Only a successful exit moves to the waiting state; on failure the state is kept and the
        // error is mapped by convertGameError.
        return when (response) {
            is ApiResult.Success -> {
                changeGameState(DefaultEmptyAdapter())
                response
            }

            is ApiResult.Failure -> ApiResult.Failure(convertGameError(response.error))
        }
    }

    override suspend fun createMelsaLor(info: GameConfigInfo): ApiResult<out Any> {
        val res = commonGameHttpService.initMelsaLor(info)
        AppLogger.logResult("tag_game_uno_flow", "createMelsaLor, config:$info", res)
        return when (res) {
            is ApiResult.Success -> {
                // A success whose inner payload is null is reported as CommonDataNullError,
                // without moving to Ended or dispatching rewards.
                val newGameInfo = res.data.data
                    ?: return ApiResult.Failure(CommonDataNullError())
                changeGameState(Ended)
                dispatch {
                    it.onRewardsReceived(newGameInfo.gameRewardInfoList)
                }
                res
            }

            is ApiResult.Failure -> {
                ApiResult.Failure(convertGameError(res.error))
            }
        }
    }

    override fun resetGame() {
        changeGameState(Reset)
    }

    override fun pauseGame() {
        changeGameState(DefaultEmptyAdapter(isShowStateLayout = true))
    }

    override fun changeGameState(gameState: ChatOperateAdapter) {
        AppLogger.logInfoText("tag_game_uno_flow", "changeGameState, gameState:$gameState")
        val oldState = this.gameState
        // The field is assigned before the hooks and the dispatch run, so anything that reads
        // gameState during them sees the new value.
        this.gameState = gameState
        when(gameState) {
            is DefaultEmptyAdapter -> {
                onWaiting(gameState.isShowStateLayout)
            }
            is Idle -> {
                onStateIdle()
            }

            is Ended -> {
                onGameEnded()
            }
            is Running -> {
                onGameRunning(gameState.isGameStart)
            }
            is Reset -> {
                clearGameId()
            }
            else -> {}
        }
        // Sent on every call, even when the old and new states are equal, so listeners can receive
        // repeated states.
        dispatch { it.onPairUpdated(oldState, gameState) }
    }
}
