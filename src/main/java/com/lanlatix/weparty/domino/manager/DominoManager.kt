/*
 * Runs the domino game flow as a state machine over UiState that the view observes. setGame,
 * startGame and the two suspend server calls all move the state through changeGameState, which
 * runs a per-state hook and then reports the old and new state to the view. The start listener is
 * subscribed at construction but rejects events while the state is Idle, so another transition
 * must come first.
 */
package com.lanlatix.weparty.domino.manager

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.domino.data.DominoGameOverNotify
import com.lanlatix.weparty.module.account.AccountModule
import dominoview.DominoView
import app.melsalor.GameRoomApi
import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.GameStartNotify
import gamemodel.toServerError
import gamestate.Idle
import gamestate.LoadingState
import gamestate.Playing
import gamestate.Ready
import gamestate.Settling
import gamestate.UiState
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.LazyUtils as LazyFactory
import platform.ApiResult

class DominoManager : BaseFrame<DominoView>(), DominoFlowManager {

    /**
     * Set by setGame and cleared on entering Idle; while it is null, startGame does nothing.
     */
    override var gameId: String? = null
    /**
     * Reset to null by setGame so that a new game does not begin with the previous start
     * notification.
     */
    override var startData: GameStartNotify? = null
        private set
    private var gameTime: Long? = null

    private val gameHttpServiceLazy = LazyFactory.createLazy {
        App.instance.networkService.getService(GameRoomApi::class.java)
    }

    /**
     * Starts at Idle, so startListener rejects every start notification until another state is
     * set.
     */
    private var gameState: UiState = Idle

    private val startListener = object : EventListener<GameStartNotify> {
        override fun getEventKey() = "game_domino_start"

        override fun onEvent(data: GameStartNotify) {
            handleGameStart(data)
        }

        // Example: a domino start event that arrives while logged out or while gameState is Idle
        // is dropped before onEvent.
        override fun accept(data: GameStartNotify?): Boolean {
            return data != null &&
                    AccountModule.isLoggedIn() &&
                    data.gameType == Game.DOMINO.type &&
                    gameState != Idle
        }
    }

    /**
     * Not subscribed in init; only onGameIdle and onGameLoading(true) subscribe it.
     */
    private val gameOverListener = object : EventListener<DominoGameOverNotify> {
        override fun getEventKey() = "DOMINO_GAME_OVER"

        override fun onEvent(data: DominoGameOverNotify) {
            handleGameOver(data)
        }

        override fun accept(data: DominoGameOverNotify?): Boolean {
            return data != null && data.game == Game.DOMINO.type
        }
    }

    init {
        App.instance.networkService.subscribe(startListener)
    }

    /**
     * The state changes before startData is stored, so the view sees the Playing transition before
     * showGameStart receives the data.
     */
    private fun handleGameStart(data: GameStartNotify) {
        launch {
            AppLogger.i("tag_game_domino_flow", "handleGameStart, data:$data")
            changeGameState(Playing(false, data.gameId))
            startData = data
            notifyView { it.showGameStart(data) }
        }
    }

    fun handleGameOver(notify: DominoGameOverNotify) {
        notifyView { it.onGameOver(notify) }
    }

    /**
     * Only records the game and does not change state; startGame must follow to reach Playing.
     */
    override fun setGame(gameId: String, time: Long) {
        this.gameId = gameId
        gameTime = time
        startData = null
    }

    override fun clearGame() {
    }

    override fun startGame() {
        val gId = gameId
        if (gId == null) {
            AppLogger.e("tag_game_domino_flow", "gameStart, gameId is null")
            return
        }
        changeGameState(Playing(true, gId))
    }

    override suspend fun exitGame(gameId: String, roomId: Long): ApiResult<Any> {
        val exitGameReq = ExitGameReq(roomId, gameId)
        val retVal = getGameHttpService().exitPlayer(exitGameReq)
        AppLogger.log("tag_game_domino_flow", "exitGame, req:$exitGameReq", retVal)
        // On success the flow moves to a loading state and the original result is returned. On
        // failure the error is mapped through toServerError and the state is left as it was.
        when (retVal) {
            is ApiResult.Success -> {
                changeGameState(LoadingState())
            }
            is ApiResult.Failure -> {
                return ApiResult.Failure(retVal.error.toServerError())
            }
        }
        return retVal
    }

    override suspend fun createMelsaLor(config: GameConfigInfo): ApiResult<Any> {
        val retVal = getGameHttpService().initMelsaLor(config)
        AppLogger.log("tag_game_domino_flow", "createMelsaLor, config:$config", retVal)
        return when (retVal) {
            is ApiResult.Success -> {
                val data = retVal.value.data
                // A success with no data body is reported as CommonDataNullError, and the state
                // does not change.
                if (data == null) {
                    ApiResult.Failure(CommonDataNullError())
                } else {
                    changeGameState(Settling)
                    notifyView { it.setRewardInfo(data.gameRewardInfoList) }
                    retVal
                }
            }
            is ApiResult.Failure -> {
                ApiResult.Failure(retVal.error.toServerError())
            }
        }
    }

    override fun changeGameState(gameState: UiState) {
        AppLogger.i("tag_game_domino_flow", "changeGameState, gameState:$gameState")
        // The previous state is saved before it is overwritten so onStateChanged can report both.
        // The hook runs first, and UiState subtypes that are not listed still notify the view.
        val originState = this.gameState
        this.gameState = gameState
        when (gameState) {
            is Idle -> onGameIdle()
            is LoadingState -> onGameLoading(gameState.show)
            is Ready -> onGameReady()
            is Playing -> onGameStart(gameState.paused)
            is Settling -> onGameSettling()
            else -> {}
        }
        notifyView {
            it.onStateChanged(originState, gameState)
        }
    }

    override fun resetGameState() {
        changeGameState(Idle)
    }

    /**
     * Pausing means a shown LoadingState, which also subscribes gameOverListener through
     * onGameLoading.
     */
    override fun pauseGame() {
        changeGameState(LoadingState(true))
    }

    private fun getGameHttpService(): GameRoomApi {
        return gameHttpServiceLazy.value
    }

    /**
     * 游戏准备完毕
     */
    private fun onGameReady() {
    }

    private fun onGameSettling() {
    }

    private fun onGameStart(paused: Boolean) {
    }

    private fun onGameLoading(show: Boolean) {
        if (show) {
            App.instance.networkService.subscribe(gameOverListener)
        }
    }

    /**
     * Reached through resetGameState or any change to Idle. It drops the game id and time but
     * keeps startData until the next setGame.
     */
    private fun onGameIdle() {
        gameId = null
        gameTime = null
        App.instance.networkService.subscribe(gameOverListener)
    }

}
