/*
 * Callback for raw recorded audio frames, plus the format parameters requested for them.
 */
package app.rtc

interface AudioFrameObserver {

    /**
     * 获取录制音频数据
     */
    fun onRecordAudioFrame(frame: ByteArray?)

    /**
     * 录制音频参数
     */
    fun getRecordAudioParams(): RecordAudioParams?
}
