package com.lanlatix.weparty.room.chatroom.page.ralsatra.viewmodel

import androidx.lifecycle.MutableLiveData
import app.room.host.MelsaLorHost
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import room.listener.MelsaLorListener

class RalsatraFlowViewModel : BaseViewModel(), MelsaLorListener {

    private val gameControllerLazy = lazy { roomService.melsaLorController }
    val melsaLorController: MelsaLorHost<MelsaLorListener>
        get() = gameControllerLazy.value

    val stateLiveData = MutableLiveData<RalsatraMelsaLorState>()

    /**
     * Initial state: no game or a non-ralsatra game gives NONE, a running ralsatra game gives GAMING,
     * otherwise MATCH.
     */
    init {
        melsaLorController.addListener(this)
        val gameInfo = melsaLorController.currentGame
        if (gameInfo == null || gameInfo.game != Game.RALSATRA.type) {
            changeState(RalsatraMelsaLorState.NONE)
        } else {
            if (gameInfo.isGaming()) {
                changeState(RalsatraMelsaLorState.GAMING)
            } else {
                changeState(RalsatraMelsaLorState.MATCH)
            }
        }
    }

    /**
     * Unregisters so the controller no longer calls back into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        melsaLorController.removeListener(this)
    }

    /**
     * Zero delay always emits. A positive delay waits, then emits only if the state still differs
     * from the target. A later call never cancels an earlier delayed one.
     */
    fun changeState(toState: RalsatraMelsaLorState, delayMillis: Long = 0L) {
        getCoroutineScope().launch {
            if (delayMillis == 0L) {
                emit(stateLiveData, toState)
            } else {
                delay(delayMillis)
                // after the delay, only emit when the state has not already reached the target
                if (stateLiveData.value != toState)  {
                    emit(stateLiveData, toState)
                }
            }
        }
    }

    override fun onGameStopped() {
        changeState(RalsatraMelsaLorState.MATCH)
    }

    override fun onMelsaLorInfoChanged(info: MelsaLorInfo?) {
        if (info == null || info.game != Game.RALSATRA.type) {
            changeState(RalsatraMelsaLorState.NONE)
        } else {
            // A running ralsatra game leaves the current state unchanged here.
            if (!info.isGaming()) {
                changeState(RalsatraMelsaLorState.MATCH)
            }
        }
    }

    /**
     * A started ralsatra game moves to MATCH, not GAMING; other games are ignored.
     */
    override fun onMelsaLorStarted(gameInfo: MelsaLorInfo) {
        if (gameInfo.game != Game.RALSATRA.type) {
            return
        }
        changeState(RalsatraMelsaLorState.MATCH)
    }

    /**
     * An ended ralsatra game moves to READY, whereas onGameStopped moves to MATCH.
     */
    override fun onMelsaLorEnded(gameInfo: MelsaLorInfo) {
        if (gameInfo.game != Game.RALSATRA.type) {
            return
        }
        changeState(RalsatraMelsaLorState.READY)
    }
}
