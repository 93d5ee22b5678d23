/*
 * Mutable recording-format settings returned by AudioFrameObserver.getRecordAudioParams. By
 * default they ask for 16000 Hz mono frames in read-only mode, 1024 samples per callback.
 */
package app.rtc

import com.lanlatix.frame.media.rtc.AudioChannel
import com.lanlatix.frame.media.rtc.AudioSampleRate
import com.lanlatix.frame.media.rtc.RawAudioFrameOpMode

data class RecordAudioParams(
    var sampleRate: AudioSampleRate = AudioSampleRate.SAMPLE_RATE_16000, // 采样频率
    var channel:AudioChannel = AudioChannel.MONO, // 立体声设置
    var mode: RawAudioFrameOpMode = RawAudioFrameOpMode.READ_ONLY, // 读写模式
    var samplesPerCall: Int = 1024, // 回调频率
)
