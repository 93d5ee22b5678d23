/*
 * Joins one voice channel at a time. joinChannel opens an engine, pushes the stored settings into
 * it, and waits for the event handler to complete a deferred. close tears down the engine, channel
 * and listener after a failure, a cancellation or a leave. Setters store their value and forward
 * it to the engine only while one is open. The uid set grows with the local join and with remote
 * joins, shrinks when a user goes offline, and each change reaches both audio listeners as a copy.
 */
package com.lanlatix.frame.media

import app.rtc.AudioVolumeInfo
import app.rtc.RtcEngine
import app.rtc.RtcEventHandler
import app.rtc.RtcStats
import app.rtc.api.RtcService
import com.lanlatix.frame.media.data.AudioRouter
import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.media.rtc.ConnectionReason
import com.lanlatix.frame.media.rtc.ConnectionState
import com.lanlatix.frame.media.rtc.RtcError
import com.lanlatix.frame.media.rtc.RtcRole
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import media.listener.AudioListener
import platform.ApiResult
import platform.ServerError

/**
 * The voice service over one RTC engine that [config] opens for each channel. It keeps the joined
 * channel, the role, the mic, speaker and volume settings (applied to the engine when it opens, and
 * at once while joined) and tells its listeners of the channel's users, speaking volumes, routes
 * and errors.
 */
class MediaService(private val config: RtcService) : IMediaService {

    private var rtcType = RtcType.DEFAULT
    private var rtcListener: AudioListener? = null
    private var mediaListener: AudioListener? = null
    private var channelProfile = ChannelProfile.LIVE_BROADCASTING
    private var systemVolumeType = SystemVolumeType.AUTO
    private var audioProfile = AudioProfile.DEFAULT
    private var audioScenario = AudioScenario.DEFAULT
    private var role = RtcRole.AUDIENCE
    private var micMuted = false
    private var speakerOn = false
    /**
     * The recording volume, pushed to the engine on join and by setAudioMode.
     */
    private var audioMode = 100

    /**
     * Non-null only between a successful openRtcChannel and close.
     */
    private var engine: RtcEngine? = null
    private var eventListener: MediaEventListener? = null
    /**
     * Set only while a join waits. The event handler completes it true on success and false on a
     * channel error.
     */
    private var joining: CompletableDeferred<Boolean>? = null
    /**
     * The uids in the joined channel, the local one included; close clears the set.
     */
    private val uidSet = mutableSetOf<Int>()

    /** The channel joined, or null. */
    var channel: String? = null
        private set

    override fun getRtcType(): RtcType = rtcType

    override fun setRtcType(rtcType: RtcType) {
        this.rtcType = rtcType
    }

    override fun setRtcListener(listener: AudioListener) {
        rtcListener = listener
    }

    override fun setMediaListener(listener: AudioListener) {
        mediaListener = listener
    }

    override fun setChannelProfile(channelProfile: ChannelProfile) {
        this.channelProfile = channelProfile
    }

    override suspend fun joinChannel(channel: String, token: String, uid: Int, autoSubscribe: Boolean, listener: MediaEventListener?): ApiResult<Any> {
        // Joining the channel already joined succeeds at once; joining another one leaves the
        // current channel first.
        if (this.channel == channel) return ApiResult.Success(channel)
        if (this.channel != null) leaveChannel()
        val engine = config.openRtcChannel(rtcType, eventHandler)
            ?: return ApiResult.Failure(ServerError("rtc engine not available"))
        this.engine = engine
        eventListener = listener
        // Settings chosen before the join are applied now, since their setters reached no engine
        // while none was open.
        engine.enableAudio(true)
        engine.setRole(role)
        engine.setMicEnabled(!micMuted)
        engine.enableSpeakerphone(speakerOn)
        engine.setRecordingVolume(audioMode)
        // Stored before the join call, so a success event fired during that call still finds it.
        val joined = CompletableDeferred<Boolean>().also { joining = it }
        val code = engine.joinChannelWithUser(token, uid.toString(), null, uid)
        val ok = try {
            // Fails on a non-zero call result, on no success event within JOIN_TIMEOUT (null), or
            // on a channel error that completes the deferred false.
            code == 0 && withTimeoutOrNull(JOIN_TIMEOUT) { joined.await() } == true
        } catch (e: CancellationException) {
            joining = null
            close()
            throw e
        }
        if (!ok) {
            joining = null
            // A non-zero call result is reported as it is; otherwise the engine's last error
            // stands for the timeout or channel error.
            val error = if (code != 0) code else engine.getLastError()
            close()
            return ApiResult.Failure(ServerError("join channel failed", error))
        }
        joining = null
        this.channel = channel
        addUid(uid)
        listener?.onMessage(TAG, "joined $channel")
        return ApiResult.Success(channel)
    }

    override fun setRole(role: RtcRole) {
        this.role = role
        engine?.setRole(role)
    }

    override suspend fun leaveChannel(): ApiResult<Any> {
        // With no channel joined, leaving fails without touching the engine.
        val left = channel ?: return ApiResult.Failure(ServerError("not in a channel"))
        engine?.leaveChannel()
        // Read before close clears it, so onFinished still reaches the listener passed to the
        // join.
        val listener = eventListener
        close()
        listener?.onFinished()
        return ApiResult.Success(left)
    }

    override fun muteLocalAudio(mute: Boolean) {
        // Stored as micMuted too, so the next join applies it through setMicEnabled.
        micMuted = mute
        engine?.muteLocalAudio(if (mute) 1 else 0)
    }

    override fun isSpeakerOn(): Boolean = speakerOn

    override fun setSpeakerOn(on: Boolean) {
        speakerOn = on
        engine?.enableSpeakerphone(on)
        // The route goes to both listeners even while no engine is open.
        val route = if (on) AudioRouter.SPEAKERPHONE else AudioRouter.EARPIECE
        rtcListener?.onAudioRouteChanged(route)
        mediaListener?.onAudioRouteChanged(route)
    }

    override fun isMicMuted(): Boolean = micMuted

    override fun setMicMuted(muted: Boolean) {
        micMuted = muted
        engine?.setMicEnabled(!muted)
    }

    /** The recording volume, 0 to 100: 0 sends silence. */
    override fun setAudioMode(audioMode: Int) {
        this.audioMode = audioMode
        engine?.setRecordingVolume(audioMode)
    }

    override fun setSystemVolumeType(type: SystemVolumeType) {
        systemVolumeType = type
    }

    override fun setAudioProfile(profile: AudioProfile, scenario: AudioScenario) {
        audioProfile = profile
        audioScenario = scenario
    }

    private var effectVolume = 100.0
    private var nextEffectId = 1

    /** Plays [filePath] into the joined channel; the effect's id, or -1 while no channel is joined. */
    override fun playEffect(filePath: String, loopCount: Int, publish: Boolean): Int {
        val engine = engine ?: return -1
        // Ids count up from 1 for the service's life, and an id is used up even when the engine
        // refuses the effect.
        val effectId = nextEffectId++
        if (engine.playEffect(effectId, filePath, loopCount, 1.0, 0.0, effectVolume, publish, 0) != 0) return -1
        return effectId
    }

    override fun setEffectPitch(soundId: Int, pitch: Int) {
        // The engine takes a pitch only when an effect starts.
    }

    override fun setEffectVolume(volume: Int) {
        // Stored only; effects started later get it as their volume.
        effectVolume = volume.toDouble()
    }

    override fun pauseEffect(soundId: Int) {
        engine?.pauseEffect(soundId)
    }

    override fun stopEffect(soundId: Int) {
        engine?.stopEffect(soundId)
    }

    override fun resumeEffect(soundId: Int) {
        engine?.resumeEffect(soundId)
    }

    private fun close() {
        engine?.destroy()
        engine = null
        channel = null
        eventListener = null
        // Listeners hear of the emptied set only when it held uids.
        if (uidSet.isNotEmpty()) {
            uidSet.clear()
            notifyUids()
        }
    }

    private fun addUid(uid: Int) {
        if (uidSet.add(uid)) notifyUids()
    }

    private fun notifyUids() {
        // Listeners get a copy, so later changes to the set don't alter what they hold.
        val uids = uidSet.toSet()
        rtcListener?.onUidSetChanged(uids)
        mediaListener?.onUidSetChanged(uids)
    }

    private val eventHandler = object : RtcEventHandler {
        override fun onJoinChannelSuccess(channel: String?) {
            // Does nothing when no join waits, and a deferred that is already completed ignores a
            // second result.
            joining?.complete(true)
        }

        override fun onUserJoined(uid: Int) = addUid(uid)

        override fun onUserOffline(uid: Int) {
            if (uidSet.remove(uid)) notifyUids()
        }

        override fun onUserMuteAudio(uid: Int, muted: Int) {}

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

        override fun onRtcStats(stats: RtcStats?) {}

        override fun onConnectionStateChanged(state: ConnectionState, reason: ConnectionReason) {
            eventListener?.onMessage(TAG, "connection $state, $reason")
        }

        override fun onChannelError(channel: String?, errorCode: Int, elapsed: Long) {
            // A channel error during a join fails that join at once rather than after the timeout.
            joining?.complete(false)
            onError(RtcError(errorCode, "channel $channel error"))
        }

        override fun onChannelRejoined(channel: String?, uid: Int, elapsed: Long) {}

        override fun onSpeakingVolume(volumeInfo: AudioVolumeInfo?) {
            // A single speaking volume is passed on as a list of one.
            volumeInfo?.let { onAudioVolumes(listOf(it)) }
        }

        override fun onAudioVolumes(volumes: List<AudioVolumeInfo>) {
            rtcListener?.onAudioVolumes(volumes)
            mediaListener?.onAudioVolumes(volumes)
        }

        override fun onMusicStateChanged(state: MediaMusicPlayState, reason: MediaMusicReason) {}

        override fun onError(error: RtcError) {
            rtcListener?.onError(error)
            mediaListener?.onError(error)
        }

        override fun onConnectionLost() {
            eventListener?.onMessage(TAG, "connection lost")
        }

        // Audio counts as enabled exactly while an engine is open.
        override fun isAudioEnabled(): Boolean = engine != null
    }

    private companion object {
        const val TAG = "MediaService"
        const val JOIN_TIMEOUT = 10_000L
    }
}
