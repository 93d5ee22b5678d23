/*
 * Stand-in for the native voice/RTC SDK (a device and a service that can't be had here): an engine
 * that moves no audio but keeps a channel's state (joined user, role, mic, speaker, volumes,
 * effects) and reports to its RtcEventHandler as the SDK would. MediaConfig opens it.
 */
package rtcsdk

import android.os.SystemClock
import app.rtc.AudioFrameObserver
import app.rtc.RtcEngine
import app.rtc.RtcEventHandler
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.media.rtc.ConnectionReason
import com.lanlatix.frame.media.rtc.ConnectionState
import com.lanlatix.frame.media.rtc.RtcRole

class RtcSdkEngine(private val rtcType: RtcType, private val handler: RtcEventHandler) : RtcEngine {

    private var uid: Int? = null
    private var joinedAt = 0L
    private var callId = 0
    private var lastError = 0
    private var role = RtcRole.AUDIENCE
    private var clientRole = 0
    private var micEnabled = true
    private var localMuted = false
    private var audioEnabled = false
    private var speakerphone = false
    private var logLevel = 0
    private var playbackVolume = 100
    private var recordingVolume = 100
    private var observer: AudioFrameObserver? = null
    private val remoteMuted = mutableMapOf<Int, Int>()
    private val effects = mutableMapOf<Int, Boolean>() // effect id to playing
    private var destroyed = false

    override fun getRtcType(): RtcType = rtcType

    override fun joinChannel(token: String?): Int = join(token, 0)

    override fun joinChannelWithUser(token: String, userName: String, deviceId: String?, uid: Int): Int = join(token, uid)

    private fun join(token: String?, uid: Int): Int {
        if (destroyed) return fail(ERR_NOT_INITIALIZED)
        if (token.isNullOrEmpty()) return fail(ERR_INVALID_TOKEN)
        if (this.uid != null) return fail(ERR_JOIN_REJECTED)
        this.uid = uid
        joinedAt = SystemClock.elapsedRealtime()
        callId++
        handler.onConnectionStateChanged(ConnectionState.CONNECTED, ConnectionReason.JOIN_SUCCESS)
        handler.onJoinChannelSuccess(null)
        return 0
    }

    private fun fail(code: Int): Int {
        lastError = code
        return -code
    }

    override fun leaveChannel(): Int {
        uid ?: return fail(ERR_NOT_IN_CHANNEL)
        uid = null
        effects.clear()
        handler.onConnectionStateChanged(ConnectionState.DISCONNECTED, ConnectionReason.LEAVE_CHANNEL)
        return 0
    }

    override fun setLogLevel(level: Int): Int { logLevel = level; return 0 }

    override fun enableSpeakerphone(enable: Boolean): Int { speakerphone = enable; return 0 }

    override fun setRole(role: RtcRole): Int { this.role = role; return 0 }

    override fun setMicEnabled(enabled: Boolean): Int { micEnabled = enabled; return 0 }

    override fun enableAudio(enable: Boolean): Int { audioEnabled = enable; return 0 }

    override fun registerAudioFrameObserver(observer: AudioFrameObserver?): Int { this.observer = observer; return 0 }

    override fun adjustVolume(paramType: Int, volume: Int): Int =
        if (paramType == VOLUME_RECORDING) setRecordingVolume(volume) else setPlaybackVolume(volume)

    override fun muteRemoteAudio(uid: Int, muted: Int, local: Boolean): Int {
        remoteMuted[uid] = muted
        return 0
    }

    override fun muteLocalAudio(muted: Int): Int {
        localMuted = muted != 0
        uid?.let { handler.onUserMuteAudio(it, muted) }
        return 0
    }

    override fun setClientRole(role: Int) { clientRole = role }

    override fun destroy() {
        if (uid != null) leaveChannel()
        observer = null
        destroyed = true
    }

    override fun setPlaybackVolume(volume: Int): Int { playbackVolume = volume.coerceIn(0, 400); return 0 }

    override fun getPlaybackVolume(): Int = playbackVolume

    override fun setRecordingVolume(volume: Int): Int { recordingVolume = volume.coerceIn(0, 400); return 0 }

    override fun getRecordingVolume(): Int = recordingVolume

    override fun setAudioConfig(scenario: String, restrictedMode: Boolean, echoCancellation: Boolean, noiseSuppression: Int): Int = 0

    override fun getCallId(): Int = callId

    override fun getNetworkType(): Int = NETWORK_UNKNOWN

    override fun getCallDuration(): Int = if (uid == null) 0 else ((SystemClock.elapsedRealtime() - joinedAt) / 1000).toInt()

    override fun getLastError(): Int = lastError

    override fun stopEffect(effectId: Int): Int = if (effects.remove(effectId) != null) 0 else fail(ERR_NO_EFFECT)

    override fun playEffect(soundId: Int, filePath: String, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean, startPos: Int): Int {
        if (uid == null) return fail(ERR_NOT_IN_CHANNEL)
        effects[soundId] = true
        return 0
    }

    override fun resumeEffect(effectId: Int): Int = setEffectPlaying(effectId, true)

    override fun setVolumeOfEffect(effectID: Int, volume: Double): Int = if (effects.containsKey(effectID)) 0 else fail(ERR_NO_EFFECT)

    override fun pauseEffect(effectID: Int): Int = setEffectPlaying(effectID, false)

    private fun setEffectPlaying(effectId: Int, playing: Boolean): Int {
        if (!effects.containsKey(effectId)) return fail(ERR_NO_EFFECT)
        effects[effectId] = playing
        return 0
    }

    private companion object {
        const val ERR_INVALID_TOKEN = 2
        const val ERR_NOT_INITIALIZED = 7
        const val ERR_NOT_IN_CHANNEL = 5
        const val ERR_JOIN_REJECTED = 17
        const val ERR_NO_EFFECT = 22
        const val VOLUME_RECORDING = 1
        const val NETWORK_UNKNOWN = -1
    }
}
