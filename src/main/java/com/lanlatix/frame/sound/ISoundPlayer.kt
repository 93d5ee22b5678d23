package com.lanlatix.frame.sound

import app.room.state.UserStatusInfo
import com.lanlatix.frame.sound.data.PlayerType
import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType

/**
 * Sound playback keyed by file name. playCanInBg has an empty default body, so an implementation
 * that does not override it ignores the call.
 */
interface ISoundPlayer {
    /**
     * 播放
     */
    fun play(
        fileName: String,
        soundType: SoundType,
        priority: SoundPriority,
        loop: Int,
        playerType: PlayerType? = null
    )

    /** Plays [fileName] once, or over and over when [loop]. */
    fun play(fileName: String, soundType: SoundType, priority: SoundPriority, loop: Boolean) =
        play(fileName, soundType, priority, if (loop) -1 else 0)

    fun stopSound(fileName: String) = stop(fileName)

    /** Releases one sound: unloads [fileName]. */
    fun release(fileName: String) = unload(fileName)

    /**
     * 后台可播放
     */
    fun playCanInBg(
        fileName: String,
        soundType: SoundType,
        priority: SoundPriority,
        loop: Int,
        playerType: PlayerType? = null
    ) {
    }

    /**
     * 暂停
     */
    fun pause(fileName: String)

    /**
     * 停止
     */
    fun stop(fileName: String)

    /**
     * 停止除 [excludeSoundName] 外的全部声音
     */
    fun stopAllExcept(vararg excludeSoundName: String)

    /**
     * 准备
     */
    fun prepare()

    /** Readies the players again when a screen that played its own media (a video) is back. */
    fun resume() = prepare()

    /**
     * 是否正在播放
     */
    fun isPlaying(fileName: String): Boolean

    /**
     * 获取播放器状态
     */
    fun getState(): UserStatusInfo

    /**
     * 释放资源
     */
    fun release()

    /**
     * 卸载音频效果
     */
    fun unload(fileName: String)

    /**
     * playerType may be omitted, and then it is null.
     */
    fun playWithPlayerType(fileName: String, playerType: PlayerType? = null)

    fun getPlayerType(fileName: String): PlayerType?
}
