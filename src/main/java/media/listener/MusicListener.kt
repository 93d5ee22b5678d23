package media.listener

import com.lanlatix.frame.media.data.MediaMusicPlayState
import com.lanlatix.frame.media.data.MediaMusicReason

/**
 * 音乐播放代理相关
 */
interface MusicListener {

    /**
     * 音乐播放状态发生变化
     * @param filePath 当前音频文件路径
     * @param state 当前播放状态
     * @param reason 原因
     */
    fun onMusicPlayStateChanged(filePath: String, state: MediaMusicPlayState, reason: MediaMusicReason) {}

    /**
     * 音乐文件播放进度变化回调
     * @param filePath 当前音频文件路径
     * @param progress 播放进度
     */
    fun onMusicProgress(filePath: String, progress: Float) {}
}
