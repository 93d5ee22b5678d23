/*
 * Wraps an RTC audio engine behind one interface. It covers engine type, listeners, channel
 * profile, role, joining and leaving channels, local mute, speaker and microphone state, audio
 * mode, system volume type and audio profile. joinChannel and leaveChannel suspend and return
 * ApiResult<Any>. Unless the caller passes values, joinChannel does not auto-subscribe and
 * attaches no event listener.
 */
package com.lanlatix.frame.media

import media.listener.AudioListener
import platform.ApiResult
import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.media.rtc.RtcRole

interface RtcEngineWrapper {

    fun getRtcType(): RtcType
    fun setRtcType(rtcType: RtcType)

    fun setRtcListener(listener: AudioListener)
    fun setMediaListener(listener: AudioListener)

    fun setChannelProfile(channelProfile: ChannelProfile)

    // 用来设置事件回调
    suspend fun joinChannel(channel: String, token: String, uid: Int, autoSubscribe: Boolean = false, listener: MediaEventListener? = null): ApiResult<Any>
    fun setRole(role: RtcRole)
    /**
     * Suspends like joinChannel; both report their outcome as ApiResult<Any>.
     */
    suspend fun leaveChannel(): ApiResult<Any>

    fun muteLocalAudio(mute: Boolean)

    /**
     * 扬声器是否打开
     */
    fun isSpeakerOn(): Boolean

    /**
     *  打开或关闭扬声器。
     */
    fun setSpeakerOn(on: Boolean)

    /**
     * 麦克风状态是否静音
     */
    fun isMicMuted(): Boolean
    fun setMicMuted(muted: Boolean)


    /* 通话时的声音模式 */
    fun setAudioMode(audioMode: Int)
    fun setSystemVolumeType(type: SystemVolumeType)


    /* radio broadCasting 音质 */
    fun setAudioProfile(profile: AudioProfile, scenario: AudioScenario)
}
