/*
 * Joins AudioControl and AudioEffectController into one engine contract. It adds the channel join
 * and leave calls, log level, speaker, role, microphone, mute and audio-observer operations, and a
 * destroy call. Most methods return an Int result, while setClientRole and destroy return nothing.
 */
package app.rtc

import com.lanlatix.frame.media.data.RtcType
import com.lanlatix.frame.media.rtc.RtcRole

/**
 * Two role setters exist: setRole takes the typed RtcRole and setClientRole takes a raw Int. The
 * mute calls also take Int flags rather than Boolean.
 */
interface RtcEngine : AudioControl, AudioEffectController {

    /**
     * 获取Rtc类型
     */
    fun getRtcType(): RtcType

    /**
     * 加入频道
     */
    fun joinChannel(token: String?): Int

    /**
     * 离开频道
     */
    fun leaveChannel(): Int

    /**
     * 加入频道带用户相关信息
     */
    fun joinChannelWithUser(token: String, userName: String, deviceId: String?, uid: Int): Int

    /**
     * 设置日志等级
     */
    fun setLogLevel(level: Int): Int

    /**
     * 是否准备Speaker扬声器
     */
    fun enableSpeakerphone(enable: Boolean): Int

    /**
     * 设置角色
     */
    fun setRole(role: RtcRole): Int

    /**
     * 关闭麦克风
     */
    fun setMicEnabled(enabled: Boolean): Int

    /**
     * 是否开启音频模块
     */
    fun enableAudio(enable: Boolean): Int

    /**
     * 是否音频观察者
     */
    fun registerAudioFrameObserver(observer: AudioFrameObserver?): Int

    /**
     * 调整音量
     */
    fun adjustVolume(paramType: Int, volume: Int): Int

    /**
     * 静音单个用户
     */
    fun muteRemoteAudio(uid: Int, muted: Int, local: Boolean): Int

    /**
     * 是否禁止本地麦克风
     */
    fun muteLocalAudio(muted: Int): Int

    /**
     * 设置角色主持人还是观众
     */
    fun setClientRole(role: Int)

    /**
     * 销毁工作
     */
    fun destroy()
}
