/*
 * Declares the audio-side operations of an RTC engine: playback and recording volume, audio
 * configuration, and read-only call state such as call id, network type, duration and last error.
 */
package app.rtc

/**
 * 封装所有音频相关的接口
 */
interface AudioControl {

    /**
     * 设置自设播放音量
     */
    fun setPlaybackVolume(volume: Int): Int

    /**
     * Pairs with setPlaybackVolume and shares whatever scale implementations accept there.
     */
    fun getPlaybackVolume(): Int

    /**
     * 设置录音音量
     */
    fun setRecordingVolume(volume: Int): Int

    fun getRecordingVolume(): Int

    /**
     * 配置音频属性
     */
    fun setAudioConfig(
        scenario: String,
        restrictedMode: Boolean,
        echoCancellation: Boolean,
        noiseSuppression: Int
    ): Int

    /**
     * 获取当前通话ID
     */
    fun getCallId(): Int

    /**
     * 获取网络类型
     */
    fun getNetworkType(): Int

    /**
     * 获取当前通话时长
     */
    fun getCallDuration(): Int

    /**
     * 获取最后一个错误
     */
    fun getLastError(): Int
}
