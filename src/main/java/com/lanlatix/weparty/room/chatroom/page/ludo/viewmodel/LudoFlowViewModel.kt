/*
 * Keeps a Ludo state in LiveData, driven by the room's game controller. The first state comes from
 * the controller's current game at construction. After that, listener callbacks move it. Every
 * change goes through changeState, which posts inside viewModelScope. Callbacks for other game
 * types are either ignored or map to NONE.
 */
package com.lanlatix.weparty.room.chatroom.page.ludo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameInviteNotify
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.room.sdk.service.roomService
import app.room.host.MelsaLorHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import room.listener.MelsaLorListener
import app.room.notify.SeatMicStatus

/**
 * Stays registered as a room game listener from construction until onCleared, and maps room game
 * events onto melsaLorState.
 */
class LudoFlowViewModel : BaseViewModel(), MelsaLorListener {
    /**
     * Resolved on first access, which is the addListener call in init.
     */
    private val melsaLorController: MelsaLorHost<MelsaLorListener> by lazy {
        roomService.melsaLorController
    }
    val melsaLorState = MutableLiveData<LudoMelsaLorState>()

    init {
        melsaLorController.addListener(this)

        // A Ludo game that is playing gives GAMING and any other Ludo game gives MATCH; no game or
        // another game type gives NONE.
        val melsaLorInfo = melsaLorController.currentGame
        if (melsaLorInfo != null && melsaLorInfo.game == Game.LUDO.type) {
            if (melsaLorInfo.isGaming()) {
                changeState(LudoMelsaLorState.GAMING)
            } else {
                changeState(LudoMelsaLorState.MATCH)
            }
        } else {
            changeState(LudoMelsaLorState.NONE)
        }
    }

    // A delayed change is only applied if the state has not already become the target state.
    fun changeState(toState: LudoMelsaLorState, delayTime: Long = 0) {
        viewModelScope.launch {
            // A zero delay sets the value even when it already equals toState.
            if (delayTime == 0L) {
                melsaLorState.setValueSafely(toState)
            } else {
                // Earlier delayed calls are not cancelled: changeState(READY, 3000) followed by
                // changeState(MATCH) still ends on READY three seconds later.
                delay(delayTime)
                if (melsaLorState.value != toState) {
                    melsaLorState.setValueSafely(toState)
                }
            }
        }
    }

    override fun onGameListChanged(info: List<SeatMicStatus>) {
        super.onGameListChanged(info)
    }

    override fun onGameInvite(notify: GameInviteNotify) {
        super.onGameInvite(notify)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with addListener in init so the controller stops calling into a cleared model.
        melsaLorController.removeListener(this)
    }

    override fun onGameStopped() {
        changeState(LudoMelsaLorState.MATCH)
    }

    override fun onMelsaLorInfoChanged(info: MelsaLorInfo?) {
        // A Ludo game that is playing leaves the state as it is, so this callback never sets
        // GAMING.
        if (info != null && info.game == Game.LUDO.type) {
            if (!info.isGaming()) {
                changeState(LudoMelsaLorState.MATCH)
            }
        } else {
            changeState(LudoMelsaLorState.NONE)
        }
    }

    override fun onGamePlayersChanged(players: Map<Int, MicSeatInfo>) {
        super.onGamePlayersChanged(players)
    }

    override fun onMelsaLorStarted(gameInfo: MelsaLorInfo) {
        if (gameInfo.game != Game.LUDO.type) return
        changeState(LudoMelsaLorState.MATCH)
    }

    override fun onMelsaLorEnded(gameInfo: MelsaLorInfo) {
        if (gameInfo.game != Game.LUDO.type) return
        changeState(LudoMelsaLorState.READY)
    }
}
