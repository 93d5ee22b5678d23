package com.lanlatix.frame.media

import com.lanlatix.frame.media.data.MediaMusicPlayState
import media.listener.MusicListener

/**
 *@Description 封装底层播放器实现
 */
interface MediaMusicPlayer {
    /**
     * 播放音乐
     *
     * @param path 音乐URL
     * @param mixing 是否与麦克风的声音混音
     * @param selfOnly 是否其他人可听
     * @param volume 音量
     */
    fun playMusic(path: String, mixing: Boolean =false, selfOnly: Boolean = false, volume: Int = 1)
    /**
     * playMusic defaults are volume 1, with mixing and selfOnly both off.
     */
    fun setListener(listener: MusicListener)
    fun pause()
    fun resume()
    fun stop()
    fun seekTo(pos: Int)
    fun setVolume(volume: Int)
    fun getDuration(): Int
    fun getPosition(): Int
    fun getVolume(): Int
    /**
     * Reports state as one MediaMusicPlayState value, not separate flags.
     */
    fun getPlayState(): MediaMusicPlayState

    companion object {
        /** The player of the device's media framework. */
        operator fun invoke(): MediaMusicPlayer = SystemMusicPlayer()
    }
}
