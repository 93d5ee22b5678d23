/*
 * Tracks the Ludo game lifecycle as a LudoGameState and reports each change, with old and new
 * state, to GameStateListener subscribers. At construction it subscribes to game-start network
 * events. It accepts an event only while the user is logged in, the room type is the chat room and
 * the state is not Idle. An accepted event moves to Ready(false, gameId), stores the data and
 * forwards it. prepareGame must run before startGame, which needs a gameId. exitGame and
 * createMelsaLor call GameRoomApi and on success switch to Loading or Reset.
 */
package com.lanlatix.weparty.ludo.manager

import app.zalvovo.model.ExitGameReq
import app.zalvovo.model.GameStartNotify
import gamemodel.toServerError
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.zalvovo.data.CocosRoomType
import com.lanlatix.weparty.zalvovo.data.GameConfigInfo
import com.lanlatix.weparty.module.account.AccountModule
import app.game.state.GameStateListener
import kotlinx.coroutines.launch
import ludostate.Idle
import ludostate.Loading
import ludostate.LudoGameState
import ludostate.Ready
import ludostate.Reset
import platform.ApiResult
import com.lanlatix.frame.base.lazyFast
import app.melsalor.GameRoomApi

internal class LudoManager : BaseFrame<GameStateListener>(), LudoManagerApi {

    private val commonGameHttpService by lazyFast { App.instance.networkService.getService(GameRoomApi::class.java) }
    /**
     * Starting at Idle means every game-start event is rejected until some other state is set.
     */
    private var gameState: LudoGameState = Idle
    private val gameStartListener = GameStartListener()
    /**
     * Latest accepted start notification; prepareGame clears it so data from an earlier round is
     * dropped.
     */
    private var startData: GameStartNotify? = null
    /**
     * Set only by prepareGame and cleared whenever the state becomes Idle.
     */
    private var gameId: String? = null
    private var gameSeq: Long? = null


    init {
        App.instance.networkService.subscribe(gameStartListener)
    }


    override fun prepareGame(gameId: String, gameSeq: Long) {
        this.gameId = gameId
        this.gameSeq = gameSeq
        this.startData = null
    }

    override fun requestCreateRoom() {
    }

    override suspend fun exitGame(gameId: String, gameSeq: Long): ApiResult<Any> {
        // The request takes gameSeq first, then gameId.
        val requestParam = ExitGameReq(gameSeq, gameId)
        val res = commonGameHttpService.exitPlayer(requestParam)
        AppLogger.logResult(TAG, "exitGame, req:$requestParam", res)
        return when (res) {
            is ApiResult.Success -> {
                // On success the original result is returned unchanged, after listeners have seen
                // the move to Loading.
                changeGameState(Loading())
                res
            }
            is ApiResult.Failure -> {
                // Failures are rewrapped through toServerError and leave the state untouched.
                ApiResult.Failure(res.error.toServerError())
            }
        }
    }

    override fun startGame() {
        val gameId = this.gameId
        // After resetGameState has cleared gameId, this returns early until prepareGame is called
        // again.
        if (gameId == null) {
            AppLogger.logErrorText(TAG, "gameStart, gameId is null")
            return
        }
        changeGameState(Ready(true, gameId))
    }

    override suspend fun createMelsaLor(config: GameConfigInfo): ApiResult<Any> {
        val res = commonGameHttpService.initMelsaLor(config)
        AppLogger.logResult(TAG, "createMelsaLor, config:$config", res)
        return when (res) {
            is ApiResult.Success -> {
                val data = res.data.data
                // A successful call with no payload is reported as CommonDataNullError, and
                // neither state nor listeners change.
                if (data == null) {
                    ApiResult.Failure(CommonDataNullError())
                } else {
                    // Listeners get onStateChanged for Reset before onRankRewardsReceived with the
                    // reward list.
                    changeGameState(Reset)
                    notifyListeners {
                        it.onRankRewardsReceived(data.gameRewardInfoList)
                    }
                    res
                }
            }
            is ApiResult.Failure -> {
                ApiResult.Failure(res.error.toServerError())
            }
        }
    }

    /**
     *
     * 游戏流程控制
     */
    override fun changeGameState(gameState: LudoGameState) {
        AppLogger.logInfoText(TAG, "changeGameState, gameState:$gameState")
        // Every call notifies listeners, even when the state is unchanged; for example, Idle to
        // Idle still calls onStateChanged.
        val oldGameState = this.gameState
        this.gameState = gameState
        // Per-state side effects run before listeners are notified. Of these, only Idle changes
        // stored fields, clearing gameId and gameSeq.
        when (gameState) {
            is Loading -> {
                updateLoading(gameState.show)
            }
            Reset -> {
                resetState()
            }
            is Ready -> {
                updateReady(gameState.ready)
            }
            Idle -> {
                clearGameInfo()
            }
            else -> {
                // do nothing
            }
        }
        notifyListeners {
            it.onStateChanged(oldGameState, gameState)
        }
    }

    override fun resetGameState() {
        changeGameState(Idle)
    }

    override fun showLoading() {
        changeGameState(Loading(true))
    }

    private fun updateLoading(show: Boolean) {
    }

    private fun clearGameInfo() {
        gameId = null
        gameSeq = null
    }

    private fun updateReady(ready: Boolean) {
    }

    private fun handleGameStart(data: GameStartNotify) {
        launch {
            AppLogger.logInfoText(TAG, "handleGameStart, data:$data")
            // The state switches to Ready(false, ...) before startData is stored and
            // onGameDataUpdated fires.
            changeGameState(
                Ready(false, data.gameId)
            )
            startData = data
            notifyListeners { it.onGameDataUpdated(data) }
        }
    }

    private fun resetState() {
    }

    private inner class GameStartListener : EventListener<GameStartNotify> {
        override fun getEventKey(): String = "game_ludo_start"

        override fun accept(data: GameStartNotify?): Boolean {
            // Example: a non-null chat-room event for a logged-in user is still rejected while the
            // state is Idle.
            return data != null && AccountModule.isLoggedIn() && data.startRoomType == CocosRoomType.CHAT_ROOM.type && gameState != Idle
        }

        override fun onEvent(data: GameStartNotify) {
            handleGameStart(data)
        }
    }

    companion object {
        /**
         * Tag on every log line from this flow.
         */
        const val TAG = "tag_game_ludo_flow"
    }
}
