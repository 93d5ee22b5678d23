/*
 * Keeps three mute flags for a room session, sends them to the media layer through
 * ctx.mediaRoomListener and tells RoomFlagListener listeners when they change. setMicMute and
 * setSpeakerMuted both end in muteMic, and isSpeakerMuted reads micMuted together with
 * userMicMuted. While the user is in a room, the class also holds a Wi-Fi lock and a wake lock.
 * onRoomIn takes the locks and registers the lifecycle callback, which changes the wake lock level
 * on each foreground or background switch. onRoomLeave releases the locks and unregisters the
 * callback, and onChannelIn applies the stored flags to the media layer again.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import androidx.annotation.CallSuper
import com.lanlatix.frame.base.CommonSwitchStateSameError
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import kotlinx.coroutines.launch
import com.lanlatix.weparty.room.sdk.data.MicMuteReason
import app.room.host.BaseRoomListener
import app.room.host.MicMuteControl
import room.listener.RoomFlagListener
import platform.ApiResult
import room.protocol.FlowStateInfo
import app.room.service2.RoomComponents

internal class WPDeviceController(ctx: RoomComponents, serialHandler: Handler) :
    BaseRoomListener<RoomFlagListener>(ctx, serialHandler), MicMuteControl<RoomFlagListener> {

    /**
     * Only setMicMute changes this flag. While it is true, isSpeakerMuted reports true and
     * setSpeakerMuted cannot unmute.
     */
    private var userMicMuted = false
    private var audioPlayerMuted = false
    /**
     * Holds the last value sent to muteLocalAudio by muteMic or setMicEnabled. It starts false and
     * is true after onRoomLeave.
     */
    private var micMuted = false

    private var unmutedVolume = 100

    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * -1 means no lock has been built. acquireWakeLock compares this value with the requested
     * level to decide whether to build a new lock.
     */
    private var wakeLockLevel = -1
    private var wifiLock: WifiManager.WifiLock? = null

    /**
     * Lazy, so onRoomIn registers and onRoomLeave unregisters the same instance.
     */
    val activityLifecycleCallback: LifecycleCallback by lazy {
        LifecycleCallback()
    }

    private fun notifyUserMicMuteChanged() {
        listeners.dispatch {
            it.onSpeakingChanged(userMicMuted)
        }
    }

    /**
     * userMicMuted and micMuted are checked apart. For example, if muteMic(true) already ran,
     * setMicMute(true) still flips userMicMuted and notifies listeners, but it returns the Failure
     * from muteMic.
     */
    override fun setMicMute(mute: Boolean, reason: MicMuteReason): ApiResult<Any> {
        if (userMicMuted != mute) {
            userMicMuted = mute
            notifyUserMicMuteChanged()
        }
        return muteMic(mute, reason)
    }

    override fun isMicLocked(): Boolean {
        return userMicMuted
    }

    private fun notifyMicMuteChanged() {
        listeners.dispatch {
            it.onDeafenChanged(isSpeakerMuted())
        }
    }

    override fun muteMic(mute: Boolean, reason: MicMuteReason): ApiResult<Any> {
        // A repeated state is reported as a Failure and not applied, so the media layer and
        // listeners see only real changes.
        if (micMuted == mute) {
            return ApiResult.Failure(CommonSwitchStateSameError())
        }

        AppLogger.logInfoText(roomDeviceTag, "muteLocalAudio, mute:$mute, reason:$reason")
        micMuted = mute

        ctx.mediaRoomListener.muteLocalAudio(mute)

        notifyMicMuteChanged()
        return ApiResult.Success(Any())
    }

    private fun notifyAudioPlayerMuteChanged(mute: Boolean) {
        listeners.dispatch {
            it.onMuteChanged(mute)
        }
    }

    override fun isMicMuted(): Boolean {
        return audioPlayerMuted
    }

    override fun setMicMuted(mute: Boolean) {
        if (audioPlayerMuted == mute) {
            return
        }

        AppLogger.logInfoText(roomDeviceTag, "muteAudioPlayer, mute:$mute")
        audioPlayerMuted = mute

        notifyAudioPlayerMuteChanged(mute)

        ctx.mediaRoomListener.setSpeakerOn(!mute)
    }

    override fun isSpeakerMuted(): Boolean {
        // Muted if either the media mute or the user's mute is set. After setMicMute(true) this
        // stays true even if micMuted is false.
        return micMuted || userMicMuted
    }

    override fun setSpeakerMuted(mute: Boolean) {
        // Muting always passes through. Unmuting passes only while the user has not muted. For
        // example, with userMicMuted true, setSpeakerMuted(false) does nothing.
        if (mute || !userMicMuted) {
            muteMic(mute, MicMuteReason.OWNER_SETTING)
        }
    }

    /**
     * A call with another level than the lock's lets the old lock go and creates one of the new
     * level. The lock is not reference-counted, so one release frees it.
     */
    private fun acquireWakeLock(flag: Int) {
        if (wakeLock == null || wakeLockLevel != flag) {
            wakeLock?.release()
            wakeLock = (ctx.roomSubsystem.context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE or flag, "room-sdk:WAKE_LOCK")?.apply {
                    setReferenceCounted(false)
                }
            wakeLockLevel = flag
        }
        // Once the ten-minute timeout runs out, isHeld turns false, so the next call takes the
        // same lock again.
        if (wakeLock?.isHeld == false) {
            // Held for at most ten minutes per acquisition
            wakeLock?.acquire(600000L)
        }
    }

    private fun releaseWakeLock() {
        // If the timeout has already run out, the lock is not held, so the object and its level
        // stay. A later call with the same level then reuses that lock.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
            wakeLock = null
            wakeLockLevel = -1
        }
    }

    private fun acquireWifiLock() {
        if (wifiLock == null) {
            wifiLock = (ctx.roomSubsystem.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                .createWifiLock("room-sdk:WIFI_LOCK")?.apply {
                    setReferenceCounted(false)
                }
        }
        if (wifiLock?.isHeld == false) {
            wifiLock?.acquire()
        }
    }

    private fun releaseWifiLock() {
        // The lock object is kept, so acquireWifiLock takes the same one again.
        if (wifiLock?.isHeld == true) {
            wifiLock?.release()
        }
    }

    fun acquireLocks(inForeground: Boolean) {
        acquireWifiLock()
        // Foreground maps to SCREEN_BRIGHT_WAKE_LOCK and background to PARTIAL_WAKE_LOCK.
        acquireWakeLock(if (inForeground) {
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK
        } else {
            PowerManager.PARTIAL_WAKE_LOCK
        })
    }

    fun releaseLocks() {
        releaseWakeLock()
        releaseWifiLock()
    }

    /**
     * Foreground and background switches both call acquireLocks. A switch changes the wake lock
     * level, so the old lock is released and a new one is made.
     */
    inner class LifecycleCallback : ActivityLifecycleListener {
        override fun onForeground() {
            super.onForeground()
            acquireLocks(true)
        }

        override fun onBackground() {
            super.onBackground()
            acquireLocks(false)
        }
    }

    override fun setMicEnabled(enabled: Boolean) {
        AppLogger.logInfoText(roomDeviceTag, "enableLocalAudio, enabled:$enabled")
        // Unlike muteMic, this has no same-state check and sends no onDeafenChanged to listeners.
        micMuted = !enabled
        ctx.mediaRoomListener.muteLocalAudio(!enabled)
    }

    @CallSuper
    override fun onRoomIn(flowStateInfo: FlowStateInfo) {
        // Locks are taken in a coroutine of this controller. The listener then reapplies them on each foreground or
        // background switch.
        launch {
            acquireLocks(AppUtil.isForeground)
        }
        AppUtil.registerLifecycleListener(activityLifecycleCallback)
    }

    @CallSuper
    override fun onChannelIn(flowStateInfo: FlowStateInfo) {
        super.onChannelIn(flowStateInfo)
        // The speaker is turned on first. The stored flags are then applied again, so the speaker
        // stays on only when audioPlayerMuted is false.
        ctx.mediaRoomListener.setSpeakerOn(true)
        if (isSpeakerMuted()) {
            ctx.mediaRoomListener.muteLocalAudio(true)
        }
        if (audioPlayerMuted) {
            ctx.mediaRoomListener.setSpeakerOn(!audioPlayerMuted)
        }
    }

    @CallSuper
    override fun onRoomLeave(flowStateInfo: FlowStateInfo) {
        // The flags are reset without notifying listeners. Because micMuted is now true, the first
        // muteMic(true) in the next room returns Failure.
        micMuted = true
        userMicMuted = false
        audioPlayerMuted = false
        launch {
            releaseLocks()
        }
        // Unregistered here, so later foreground or background switches do not take the locks
        // again after the release.
        AppUtil.unregisterLifecycleListener(activityLifecycleCallback)
    }

    companion object {
        private const val roomDeviceTag = "tag_room_device"
    }
}
