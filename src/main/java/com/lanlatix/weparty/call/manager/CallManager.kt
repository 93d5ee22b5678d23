/*
 * Runs a voice call's lifecycle. joinCall asks the room socket service to join, stores the room id
 * and its source, dispatches ROOM_IN, then joins the media channel in a separate coroutine, which
 * dispatches CHANNEL_IN on success. leaveCall reverses this: it dispatches CHANNEL_LEAVE, leaves
 * the media channel, leaves the room, dispatches ROOM_LEAVE and then clears the id. Each
 * transition goes through changeToState, whose handler configures media, subscribes to the
 * call-end notice and holds Wi-Fi and wake locks while in a room, before registered listeners are
 * told. Mute and speaker flags survive the channel join and reset on room leave, while rejoinCall
 * is throttled by a shared timestamp and flag.
 */
package com.lanlatix.weparty.call.manager

import room.protocol.SocketJoinRoomReq as RoomJoinRequest
import room.protocol.SocketLevelRoomReq as RoomLeaveRequest
import app.billing.room.RoomService
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.SystemClock
import app.match.model.CallEndNotify
import com.lanlatix.frame.base.CommonSwitchStateSameError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.logInfoText
import com.lanlatix.frame.log.logResult
import com.lanlatix.frame.media.ChannelProfile
import com.lanlatix.frame.media.SystemVolumeType
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.media.rtc.RtcRole
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.runOnIo as runInBackground
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.call.data.JoinCallFrom
import com.lanlatix.weparty.module.call.data.LeaveCallReason
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.data.RoomJoiningError
import com.lanlatix.weparty.room.data.RoomNoJoinedError
import com.lanlatix.weparty.room.data.RoomRejoiningTooOftenError
import com.lanlatix.weparty.room.data.RoomState
import joincall.JoinCallReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import room.protocol.FlowStateInfo as RoomFlowStateInfo

/**
 * Listeners of type CallStateListener receive mute, speaker and room state changes through
 * notifyListeners.
 */
class CallManager : BaseFrame<CallStateListener>(), ICallManager {
    companion object {
        // Minimum interval between two rejoin attempts
        private const val REJOIN_LIMIT_DURATION = 15000L
    }

    /**
     * Holds elapsedRealtime in ms when the last rejoin started, and is reset to 0 after a
     * completed rejoin or a room leave.
     */
    @Volatile
    private var lastRejoinTime: Long = 0L
    /**
     * True while rejoinCall is running, so a second overlapping call fails with RoomJoiningError.
     */
    @Volatile
    private var isRejoining = false

    /**
     * Passed straight to setMicMuted, both when toggled and when the channel is configured, and
     * reset to false on room leave.
     */
    private var isSpeakerEnabled = false
    /**
     * Set only after a successful socket join and cleared at the end of leaveCall; while it is
     * null, getCallIdFlow fails with RoomNoJoinedError.
     */
    private var roomId: Long? = null
    private var isLocalAudioMuted = false
    /**
     * Non-null only while the socket join request is pending, which makes isInCall true and lets
     * rejoinCall skip a duplicate join of that room.
     */
    private var joiningRoomId: Long? = null

    /**
     * Source of the last join, reused by rejoinCall and copied into the leave info.
     */
    private var joinFrom: JoinCallFrom? = null

    private val callSocketService by lazy {
        App.instance.networkService.getServiceFit(RoomService::class.java)
    }

    /**
     * Last state passed to changeToState, starting as ROOM_LEAVE.
     */
    private var roomState: RoomState = RoomState.ROOM_LEAVE
    private val activityLifecycleCallback: ActivityLifecycleCallback by lazy {
        ActivityLifecycleCallback()
    }

    //<editor-fold desc="wake lock">
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null

    /**
     * Type the current wake lock was created with, or -1 when no lock has been created since the
     * last release.
     */
    private var wakeLockType = -1

    /**
     * A true argument gives a partial CPU-only lock and false gives a screen-bright lock.
     * acquireWakeLock picks the type only when it creates the lock, so a lock object that still
     * exists keeps its first type.
     */
    private fun acquireLocks(forFixDevice: Boolean) {
        // 获取WiFi锁, 通话期间保证网络连接
        acquireWifiLock()
        // 获取wakelock, 通话期间保证cpu和屏幕
        if (forFixDevice) {
            acquireWakeLock(PowerManager.PARTIAL_WAKE_LOCK)
        } else {
            @Suppress("DEPRECATION")
            acquireWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK)
        }
    }

    @Suppress("DEPRECATION")
    private fun acquireWifiLock() {
        // The lock is not reference-counted, so a single release frees it however many times it
        // was acquired.
        if (wifiLock == null) {
            val manager = AppUtil.getSystemService("wifi") as WifiManager?
            wifiLock = manager?.createWifiLock("call:WIFI_LOCK")
            wifiLock?.setReferenceCounted(false)
        }
        // Acquires only when the lock is not held, so repeated calls from lifecycle changes do
        // nothing.
        if (wifiLock?.isHeld != true) {
            wifiLock?.acquire()
        }
    }

    private fun acquireWakeLock(type: Int) {
        if (wakeLock == null) {
            val manager = AppUtil.getSystemService("power") as PowerManager?
            wakeLock = manager?.newWakeLock(
                type or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "call:WAKE_LOCK")
            wakeLock?.setReferenceCounted(false)
            wakeLockType = type
        }
        if (wakeLock?.isHeld != true) {
            // The lock expires by itself after ten minutes and then reports not held, so the next
            // acquireLocks call takes it again.
            wakeLock?.acquire(10 * 60L * 1000L /* 10 minutes */)
        }
    }

    private fun releaseWakeLock() {
        // The lock is dropped only while held, so an expired lock object is kept and reused with
        // its original type.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
            wakeLock = null
            wakeLockType = -1
        }
    }

    @Suppress("DEPRECATION")
    private fun releaseWifiLock() {
        // The Wi-Fi lock object is kept after release and reused by the next acquireWifiLock.
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }
    }

    private fun releaseAllLocks() {
        releaseWakeLock()
        releaseWifiLock()
    }
    //</editor-fold>

    private fun joinChannel(token: String) {
        // Runs asynchronously, so joinCall returns before the channel join finishes; if no room id
        // is set by then, nothing happens.
        CoroutineScope(coroutineContext).launch {
            val callIdResult = getCallIdFlow()
            if (callIdResult is ApiResult.Failure) {
                return@launch
            }
            val callId = (callIdResult as ApiResult.Success).data
            // 角色模式先不更改，留到加入Channel后变更
            App.instance.mediaService.setChannelProfile(ChannelProfile.LIVE_BROADCASTING)
            val result = App.instance.mediaService.joinChannel(
                channel = callId.toString(),
                token = token,
                uid = ProfileModule.getCurrentUid().toInt()
            )
            if (result is ApiResult.Success) {
                // Only success advances the state; a failed join is just logged and the state
                // stays ROOM_IN.
                changeToState(RoomState.CHANNEL_IN, RoomFlowStateInfo(callId))
            }
            logResult("tag_call_flow", "joinChannel, roomId:$callId", result)
        }
    }

    /**
     * Unlike muteLocalAudio there is no same-state check, so every call notifies listeners.
     */
    fun enableSpeaker(isEnabled: Boolean): ApiResult<Any> {
        isSpeakerEnabled = isEnabled
        App.instance.mediaService.setMicMuted(isSpeakerEnabled)
        notifyListeners { it.onMuteChanged(isSpeakerEnabled) }
        return ApiResult.Success(Any())
    }

    fun muteLocalAudio(mute: Boolean): ApiResult<Any> {
        // Setting the current value returns CommonSwitchStateSameError without touching media or
        // listeners.
        if (isLocalAudioMuted == mute) {
            return ApiResult.Failure(CommonSwitchStateSameError())
        }
        logInfoText("tag_room_device", "muteLocalAudio, mute:$mute")
        isLocalAudioMuted = mute
        // Audio mode is 0 while muted and 100 otherwise, the same mapping configureBroadcast
        // applies when the channel is joined.
        App.instance.mediaService.setAudioMode(if (isLocalAudioMuted) 0 else 100)
        notifyListeners { it.onSpeakerStateChanged(!isLocalAudioMuted) }
        return ApiResult.Success(Any())
    }

    override fun notifyRoomStateChanged(fromState: RoomState, toState: RoomState, flowStateInfo: RoomFlowStateInfo) {
        // Per-state setup runs before listeners are told, so they see media and locks already
        // updated; other states only reach listeners.
        when (toState) {
            RoomState.ROOM_IN -> onRoomIn(flowStateInfo)
            RoomState.ROOM_LEAVE -> onRoomLeave(flowStateInfo)
            RoomState.CHANNEL_IN -> configureBroadcast(flowStateInfo)
            RoomState.CHANNEL_LEAVE -> onChannelLeave(flowStateInfo)
            else -> {}
        }
        notifyListeners {
            it.onRoomStateChanged(fromState, toState, flowStateInfo)
        }
    }

    private fun onRoomIn(info: RoomFlowStateInfo) {
        App.instance.networkService.subscribe(callEndNotify)
        runInBackground {
            // The lock type depends on whether the app is in the foreground at join time, and
            // later switches come from the lifecycle callback registered next.
            acquireLocks(AppUtil.isAppForeground())
        }
        AppUtil.addLifecycleListener(activityLifecycleCallback)
    }

    private fun onRoomLeave(info: RoomFlowStateInfo) {
        App.instance.networkService.unSubscribe(callEndNotify)
        // Resetting these flags means the next call starts unmuted, with the mic flag false and no
        // rejoin throttle.
        isSpeakerEnabled = false
        isLocalAudioMuted = false
        isRejoining = false
        lastRejoinTime = 0L
        runInBackground {
            releaseAllLocks()
        }
        AppUtil.removeLifecycleListener(activityLifecycleCallback)
    }

    private fun configureBroadcast(info: RoomFlowStateInfo) {
        val mediaService = App.instance.mediaService
        mediaService.setSystemVolumeType(SystemVolumeType.AUTO)
        mediaService.setRole(RtcRole.BROADCASTER)
        mediaService.setSpeakerOn(true)
        // Reapplies flags that may have been toggled between ROOM_IN and CHANNEL_IN.
        mediaService.setAudioMode(if (isLocalAudioMuted) 0 else 100)
        mediaService.setMicMuted(isSpeakerEnabled)
    }

    private fun onChannelLeave(info: RoomFlowStateInfo) {
        val mediaService = App.instance.mediaService
        mediaService.setRole(RtcRole.AUDIENCE)
        mediaService.setSpeakerOn(false)
        mediaService.setAudioMode(0)
        mediaService.muteLocalAudio(true)
    }

    private fun changeToState(toState: RoomState, info: RoomFlowStateInfo) {
        logInfoText("tag_call_flow", "changeToState, currState:$roomState, toState:$toState, flowStateInfo:$info")
        // fromState is captured before overwriting, so handlers and listeners get both ends of the
        // transition.
        val fromState = roomState
        roomState = toState
        notifyRoomStateChanged(fromState, toState, info)
    }

    private suspend fun leaveChannel(callId: Long): ApiResult<Any> {
        logInfoText("tag_call_flow", "leaveChannel, joiningRoomId:$joiningRoomId")
        App.instance.mediaService.setRole(RtcRole.AUDIENCE)
        // CHANNEL_LEAVE is dispatched before the media service actually leaves the channel.
        changeToState(RoomState.CHANNEL_LEAVE, RoomFlowStateInfo(callId))
        return App.instance.mediaService.leaveChannel()
    }

    override fun getCurrentCallId(): Long? {
        return roomId
    }

    override fun getCallIdFlow(): ApiResult<Long> {
        return getCurrentCallId()?.let { ApiResult.Success(it) } ?: ApiResult.Failure(
            RoomNoJoinedError()
        )
    }


    override fun setRoomId(roomId: Long?) {
        this.roomId = roomId
    }

    /**
     * True from the start of a socket join until leaveCall clears the room id.
     */
    override fun isInCall(): Boolean = joiningRoomId != null || getCurrentCallId() != null

    override fun observeCallState(): ApiResult<Any> = muteLocalAudio(!isLocalAudioMuted)

    override fun observeCallSession(): ApiResult<Any> = enableSpeaker(!isSpeakerEnabled)

    override suspend fun leaveCall(reason: LeaveCallReason, leaveUI: Boolean) {
        withContext(coroutineContext) {
            // With no current call id, leaveCall does nothing, so a repeated leave has no effect.
            val callId = getCurrentCallId() ?: return@withContext
            // leaveChannel
            leaveChannel(callId)
            // leaveRoom
            callSocketService.leaveRoom(RoomLeaveRequest(callId))
            // dispatch ROOM_LEAVE
            val info = RoomFlowStateInfo().also {
                it.roomId = callId
                it.reason = reason.reason.toString()
                it.from = joinFrom?.from ?: ""
                it.leaveUI = leaveUI
                // A channel is its owner's, whose uid is its id (as a room's).
                it.isRoomOwner = callId == ProfileModule.getCurrentUid()
            }
            changeToState(RoomState.ROOM_LEAVE, info)
            logInfoText("tag_call_flow", "leaveCall, reason:$reason, roomId:${getCurrentCallId()}")
            // Cleared last, after ROOM_LEAVE and the log, so handlers and the log still see the
            // id.
            setRoomId(null)
        }
    }

    override suspend fun joinCall(req: JoinCallReq): ApiResult<Any> = withContext(coroutineContext) {
        joiningRoomId = req.roomId
        // joiningRoomId is set only while this request is pending and is cleared whatever the
        // outcome.
        val result = callSocketService.joinRoom(RoomJoinRequest(req.roomId))
        joiningRoomId = null
        if (result is ApiResult.Failure) {
            return@withContext result
        }
        val callRes = (result as ApiResult.Success).data.data!!
        // The id must be set before joinChannel, which reads it through getCallIdFlow.
        setRoomId(req.roomId)
        joinFrom = req.from
        App.instance.mediaService.setRtcType(RtcType.fromValue(callRes.rtcType))
        // dispatch join room
        changeToState(RoomState.ROOM_IN, RoomFlowStateInfo().also {
            it.roomId = req.roomId
            it.from = req.from.from
        })
        joinChannel(callRes.token)
        result
    }.also {
        logResult("tag_call_flow", "joinCall, req:$req", it)
    }

    private val callEndNotify: EventListener<CallEndNotify> = object : EventListener<CallEndNotify> {

        // Only notices for the current call pass, and with no call in progress every notice is
        // rejected.
        override fun accept(s: CallEndNotify?): Boolean {
            s ?: return false
            val curRoomId = s.roomId
            val roomId = getCurrentCallId()
            return roomId != null && curRoomId == roomId
        }

        override fun getEventKey(): String = "ROOM_CLOSED_NOTIFY"

        override fun onEvent(data: CallEndNotify) {
            // Ends the call as ended by the peer and asks for the UI to close.
            launch {
                leaveCall(LeaveCallReason.PEER_END, true)
            }
        }
    }

    override suspend fun rejoinCall(): ApiResult<Any> {
        if (isRejoining) {
            return ApiResult.Failure(RoomJoiningError())
        }
        // For example, a rejoin started at 100000 ms blocks further rejoins up to and including
        // 115000 ms, and one at 115001 ms passes.
        if (SystemClock.elapsedRealtime() - lastRejoinTime <= REJOIN_LIMIT_DURATION) {
            return ApiResult.Failure(RoomRejoiningTooOftenError())
        }
        isRejoining = true
        // The time is stamped before the attempt, so an attempt that fails before reaching
        // joinCall still counts against the limit.
        lastRejoinTime = SystemClock.elapsedRealtime()
        val rtRes = withContext(coroutineContext) {
            val roomIdFlow = getCallIdFlow()
            if (roomIdFlow is ApiResult.Failure) {
                isRejoining = false
                return@withContext roomIdFlow
            }
            val roomId = (roomIdFlow as ApiResult.Success).data
            val joiningId = joiningRoomId
            // A join already pending for the same room counts as success without sending a second
            // request.
            if (joiningId != null && joiningId == roomId) {
                logInfoText("tag_call_flow", "rejoinCall, room joining, roomId:${roomId}")
                isRejoining = false
                return@withContext ApiResult.Success(Any())
            }

            val roomFrom = joinFrom ?: JoinCallFrom.REJOIN
            joinCall(
                JoinCallReq(
                    roomId = roomId,
                    from = roomFrom
                )
            ).also {
                // Whatever joinCall returns, the flag clears and the throttle resets, so an
                // immediate retry is allowed.
                isRejoining = false
                lastRejoinTime = 0L
            }
        }
        logResult("tag_call_flow", "rejoinCall, roomId:${joiningRoomId}", rtRes)
        return rtRes
    }

    // 监测应用生命周期变化
    inner class ActivityLifecycleCallback : com.lanlatix.frame.util.ActivityLifecycleListener {

        override fun onBackground() {
            super.onBackground()
            // Going to the background asks for a screen-bright lock and returning to the
            // foreground asks for a partial lock; the type only changes if no wake lock object
            // exists yet.
            acquireLocks(false)
        }

        override fun onForeground() {
            super.onForeground()
            acquireLocks(true)
        }
    }
}

/**
 * Created on the first getCallManager call and shared afterwards; Kotlin's default lazy
 * initialisation is synchronized.
 */
private val callManager = lazy { CallManager() }

fun getCallManager(): CallManagerApi = callManager.value
