/*
 * Connects the room's device controller to the UI. It registers itself as the controller's
 * listener at construction and removes itself in onCleared, and in between it republishes each
 * callback flag on one of three LiveData streams. The mic toggles read the controller's current
 * flag and request the opposite. reportRoomMicStatus posts the mic state to the server inside
 * viewModelScope.
 */
package com.lanlatix.weparty.room.device.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.room.RoomHttpService
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.room.data.RoomUserMicStatusReq
import com.lanlatix.weparty.room.sdk.data.MicMuteReason
import com.lanlatix.weparty.room.sdk.service.roomService
import app.room.host.MicMuteControl
import kotlinx.coroutines.launch
import room.listener.RoomFlagListener
import platform.ApiResult

/**
 * 房间设备. 目前是mic相关
 */
class RoomDeviceViewModel : BaseViewModel(), RoomFlagListener {
    val micMuteState: LiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Read from the controller's isMicLocked on every access, so it is never cached.
     */
    val isMicEnabled: Boolean
        get() = deviceController.isMicLocked()

    val cameraState: LiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Read from the controller's isSpeakerMuted on every access.
     */
    val isCameraEnabled: Boolean
        get() = deviceController.isSpeakerMuted()

    val speakerState: LiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * 房间设备控制
     */
    private val deviceController: MicMuteControl<RoomFlagListener> by lazy {
        // Resolved on first use, which is the init block, so roomService must already hold a
        // controller when this view model is built.
        roomService.deviceController
    }

    private val roomHttpService: RoomHttpService by lazy {
        App.instance.networkService.getService(RoomHttpService::class.java)
    }

    init {
        // Paired with removeListener in onCleared; without that removal the controller would keep
        // this cleared view model alive and keep calling it.
        deviceController.addListener(this)
    }

    override fun onMuteChanged(muted: Boolean) {
        super.onMuteChanged(muted)
        // The super call runs the listener's default handling before the muted flag is published
        // on speakerState.
        speakerState.updateToLatest(muted)
    }

    override fun onDeafenChanged(deafened: Boolean) {
        // The deafened flag is published on micMuteState.
        micMuteState.updateToLatest(deafened)
    }

    override fun onSpeakingChanged(speaking: Boolean) {
        cameraState.updateToLatest(speaking)
    }

    override fun onCleared() {
        super.onCleared()
        deviceController.removeListener(this)
    }

    /**
     * mute操作
     */
    fun toggleMicMute() {
        // Requests the opposite of isMicMuted, so calling it twice restores the starting state.
        deviceController.setMicMuted(!isMicMuted)
    }

    fun requestMicMuteToggle(): ApiResult<Any> {
        // Requests the opposite of isMicEnabled, tagged as user-initiated; the controller's
        // ApiResult is returned unchanged.
        return deviceController.setMicMute(!isMicEnabled, MicMuteReason.USER_INITIATIVE)
    }

    /**
     * 上报 麦位状态
     */
    fun reportRoomMicStatus() {
        viewModelScope.launch {
            val roomId = roomService.channelHost.roomId
            // A null or zero room id means there is nothing to report, so no request is sent.
            if (roomId != null && roomId != 0L) {
                // Status is 0 when isMicEnabled is true and 1 otherwise.
                roomHttpService.updateMicStatus(RoomUserMicStatusReq(roomId, if (isMicEnabled) 0 else 1))
            }
        }
    }

    /** Whether the user's mic is open: an effect's sound is then kept out of it. */
    fun micState(): Boolean = !isMicMuted

    /**
     * 是否禁言状态
     */
    val isMicMuted: Boolean
        get() = deviceController.isMicMuted()

}
