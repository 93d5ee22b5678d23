package media.listener

import app.rtc.AudioVolumeInfo
import com.lanlatix.frame.media.data.AudioRouter
import com.lanlatix.frame.media.rtc.RtcError

/**
 * 语音相关
 */
interface AudioListener {

    /**
     * rtc错误回调
     */
    fun onError(err: RtcError) {}

    /**
     * 状态变化返回 uid 列表
     * */
    fun onUidSetChanged(uidSet: Set<Int>) {}

    /**
     * 接收到原始音频数据
     * @param audioData Byte 数据
     */
    fun onAudioData(audioData: ByteArray) {}

    /**
     * 音频设备输出发生改变
     * @param routing [AudioRouter] 音频设备输出
     */
    fun onAudioRouteChanged(routing: AudioRouter) {}

    /**
     * The channel's speaking volumes, one entry a user speaking
     * @param volumes [AudioVolumeInfo] uid, volume (0-255) and voice activity
     */
    fun onAudioVolumes(volumes: List<AudioVolumeInfo>) {}
}
