package com.lanlatix.frame.media

/**
 *@Description 音效播放
 */
interface SoundEffectPlayer {

    /**
     * 播放指定的音频文件。
     *
     * @param filePath 音效文件路径
     * @param loopCount 音效循环次数
     * @param publish 是否在本地发送音效，是：本地和远端可听到；否：拥有者可听到
     */
    fun playEffect(filePath: String, loopCount: Int = 0, publish: Boolean = false): Int


    /**
     * 设置指定音效文件的音调。
     */
    fun setEffectPitch(soundId: Int, pitch: Int)

    /**
     * 设置音效的音量。
     */
    fun setEffectVolume(volume: Int)

    /**
     * 暂停指定音效文件播放。
     */
    fun pauseEffect(soundId: Int)

    /**
     * 停止上一次未停止的指定音效文件播放。
     */
    fun stopEffect(soundId: Int)

    /**
     * 恢复播放暂停的指定音效文件。
     */
    fun resumeEffect(soundId: Int)

}
