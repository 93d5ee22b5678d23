package com.lanlatix.weparty.module.emotion

import androidx.lifecycle.ViewModelStoreOwner
import app.emotion.EmotionRepository
import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/**
 * The emotion module: the emotion packages, their files and the emotions sent in a room.
 */
interface IEmotionService : BaseService<IEmotionService> {
    fun getEmotionText(emotionInfo: EmotionInfo): String?

    fun addEmotionNotify(emotionNotify: SendEmotionNotify): String?

    fun removeEmotionNotify(emotionNotify: SendEmotionNotify): String?

    fun dispatchEmotionNotify(emotionNotify: SendEmotionNotify)

    fun clear()

    fun release()

    fun getEmotionPath(emotionInfo: EmotionInfo, index: Int): String?

    /** The owner's emotion view model; null while the module is not loaded. */
    fun getEmotionViewModel(owner: ViewModelStoreOwner): EmotionRepository?

    fun initEmotion()

    fun setEmotionEnabled(enabled: Boolean)
}
