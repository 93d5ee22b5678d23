package app.rtc

/**
 * 音频音效相关接口
 */
interface AudioEffectController {

    /**
     * 关闭音效
     */
    fun stopEffect(effectId: Int): Int

    /**
     * 在通话中，自定播放音效
     */
    fun playEffect(
        soundId: Int,
        filePath: String,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
        startPos: Int
    ): Int

    /**
     * 恢复播放音效
     */
    fun resumeEffect(effectId: Int): Int

    /**
     * 设置音效播放音量
     */
    fun setVolumeOfEffect(effectID: Int, volume: Double): Int

    /**
     * 暂停播放音效
     */
    fun pauseEffect(effectID: Int): Int
}
