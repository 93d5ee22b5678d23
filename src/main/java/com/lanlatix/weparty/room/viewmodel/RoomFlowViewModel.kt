package com.lanlatix.weparty.room.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import app.room.host.RoomChannelHost
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.sdk.service.getRoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult
import room.listener.RoomStateListener
import room.protocol.FlowStateInfo

/**
 * The joined room's flow for the room screens: its state changes, when it was entered, leaving it.
 */
class RoomFlowViewModel : BaseViewModel(), RoomStateListener {

    private val channelHost: RoomChannelHost<RoomStateListener> = getRoomService().roomChannelHost

    private val stateLiveData = MutableLiveData<Triple<RoomState, RoomState, FlowStateInfo>>()

    private val roomStateChangeEvent = EventLiveData<Triple<RoomState, RoomState, ApiResult<FlowStateInfo>>>()

    /** elapsedRealtime when the room was entered, or when this screen found it entered; 0 out of a room. */
    private var enterRoomTime = if (channelHost.isInRoom) SystemClock.elapsedRealtime() else 0L

    init {
        channelHost.addListener(this)
    }

    fun getStateLiveData(): LiveData<Triple<RoomState, RoomState, FlowStateInfo>> = stateLiveData

    fun getRoomStateChangeEvent(): LiveData<Triple<RoomState, RoomState, ApiResult<FlowStateInfo>>> = roomStateChangeEvent

    fun getEnterRoomTime(): Long = enterRoomTime

    override fun onRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: FlowStateInfo) {
        when (toState) {
            RoomState.ROOM_IN -> enterRoomTime = SystemClock.elapsedRealtime()
            RoomState.ROOM_LEAVE -> enterRoomTime = 0L
            else -> {}
        }
        stateLiveData.postValue(Triple(fromState, toState, flowStateInfo))
        roomStateChangeEvent.postValue(Triple(fromState, toState, ApiResult.Success(flowStateInfo)))
    }

    /** Leaves the room; the leave outlives this view model, as the screen that asks for it closes at once. */
    fun leaveRoom(reason: LeaveRoomReason) {
        CoroutineScope(Dispatcher.io()).launch {
            channelHost.tryLeaveRoom(reason)
        }
    }

    override fun onCleared() {
        super.onCleared()
        channelHost.removeListener(this)
    }
}
