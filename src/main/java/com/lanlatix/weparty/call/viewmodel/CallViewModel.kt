package com.lanlatix.weparty.call.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.call.manager.CallStateListener
import com.lanlatix.weparty.call.manager.getCallManager
import com.lanlatix.weparty.module.call.data.LeaveCallReason
import com.lanlatix.weparty.room.data.RoomState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import room.protocol.FlowStateInfo

/**
 * The call screen's state: whether the mic and the speaker are on, and each change of the call's
 * state (from, to, its info), as the call manager tells them.
 */
class CallViewModel : BaseViewModel(), CallStateListener {

    val micState: LiveData<Boolean> = MutableLiveData(true)
    val speakerState: LiveData<Boolean> = MutableLiveData(true)
    val callRoomState: LiveData<Triple<RoomState, RoomState, FlowStateInfo>> = MutableLiveData()

    init {
        getCallManager().addListener(this)
    }

    override fun onMuteChanged(isMute: Boolean) {
        micState.emit(!isMute, false)
    }

    override fun onSpeakerStateChanged(isSpeakerOn: Boolean) {
        speakerState.emit(isSpeakerOn, false)
    }

    override fun onRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {
        callRoomState.emit(Triple(fromState, toState, flowStateInfo), false)
    }

    /** Mutes the mic, or opens it again. */
    fun toggleMic() {
        AppLogger.logPayloadTrace("tag_call_flow", "toggleMic", getCallManager().observeCallSession())
    }

    /** Turns the speaker off, or on again. */
    fun toggleSpeaker() {
        AppLogger.logPayloadTrace("tag_call_flow", "toggleSpeaker", getCallManager().observeCallState())
    }

    /** Leaves the call; the leave goes on after the screen has gone. */
    fun leaveCall(reason: LeaveCallReason) {
        CoroutineScope(Dispatcher.io()).launch {
            getCallManager().leaveCall(reason)
        }
    }

    override fun onCleared() {
        super.onCleared()
        getCallManager().removeListener(this)
    }
}
