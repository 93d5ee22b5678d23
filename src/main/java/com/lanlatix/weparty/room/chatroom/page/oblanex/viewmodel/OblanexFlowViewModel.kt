/*
 * Keeps a LiveData state for the Oblanex game, derived from the room's game controller. On
 * creation it registers as a listener and seeds the state from the current game. Listener
 * callbacks then move the state between NONE, MATCH, READY and GAMING, and the listener is removed
 * in onCleared. Every transition goes through changeState, which emits from a coroutine on the
 * view-model scope.
 */
package com.lanlatix.weparty.room.chatroom.page.oblanex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import room.listener.MelsaLorListener

/**
 * Drives the Oblanex phase for the room; callbacks about other games are ignored, except
 * onGameStopped.
 */
class OblanexFlowViewModel : BaseViewModel(), MelsaLorListener {

    /**
     * Resolved lazily on first use, which happens in the init block.
     */
    private val melsaLorController by lazy {
        roomService.melsaLorController
    }

    val state = MutableLiveData<OblanexMelsaLorState>()

    init {
        melsaLorController.addListener(this)
        val game = melsaLorController.currentGame
        if (game != null && game.game == Game.OBLANEX.type) {
            if (game.isGaming()) {
                changeState(OblanexMelsaLorState.GAMING)
            } else {
                changeState(OblanexMelsaLorState.MATCH)
            }
        } else {
            changeState(OblanexMelsaLorState.NONE)
        }
    }

    override fun onMelsaLorStarted(gameInfo: MelsaLorInfo) {
        if (gameInfo.game != Game.OBLANEX.type) {
            return
        }
        changeState(OblanexMelsaLorState.MATCH)
    }

    override fun onMelsaLorEnded(gameInfo: MelsaLorInfo) {
        if (gameInfo.game != Game.OBLANEX.type) {
            return
        }
        // An ended Oblanex game moves to READY rather than NONE.
        changeState(OblanexMelsaLorState.READY)
    }

    override fun onCleared() {
        super.onCleared()
        melsaLorController.removeListener(this)
    }

    /**
     * Moves to MATCH for any game, because no game type is checked here.
     */
    override fun onGameStopped() {
        changeState(OblanexMelsaLorState.MATCH)
    }

    /**
     * Null or non-Oblanex info resets to NONE; a running Oblanex game leaves the state
     * unchanged.
     */
    override fun onMelsaLorInfoChanged(info: MelsaLorInfo?) {
        if (info != null && info.game == Game.OBLANEX.type) {
            if (!info.isGaming()) {
                changeState(OblanexMelsaLorState.MATCH)
            }
        } else {
            changeState(OblanexMelsaLorState.NONE)
        }
    }

    /**
     * With a delay of 0 the state is emitted at once, even if it is unchanged. With a delay, for
     * example 500 ms, it waits and then emits only if the state differs, so a change to the same
     * value made in the meantime is not repeated.
     */
    fun changeState(toState: OblanexMelsaLorState, delay: Long = 0L) {
        viewModelScope.launch {
            if (delay == 0L) {
                emit(state, toState)
                return@launch
            }
            kotlinx.coroutines.delay(delay)
            if (state.value != toState) {
                emit(state, toState)
            }
        }
    }

}
