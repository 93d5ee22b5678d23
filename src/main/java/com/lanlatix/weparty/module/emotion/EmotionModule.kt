/*
 * Implements IEmotionService by forwarding each call to getService() from BaseDynamicModule.
 * createEmptyService builds the service whose lookups all return null and whose actions do
 * nothing. Callers of getEmotionText, getEmotionPath, the notify methods and getEmotionViewModel
 * must therefore handle null. Each forward looks the service up again at call time, so the answer
 * depends on which service is current then.
 */
package com.lanlatix.weparty.module.emotion

import androidx.lifecycle.ViewModelStoreOwner
import app.emotion.EmotionRepository
import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/**
 * Facade of the emotion module: every call is forwarded to its service, or answered empty while
 * the module is not loaded.
 */
object EmotionModule : BaseDynamicModule<IEmotionService>(IEmotionService::class), IEmotionService {

    override fun getModuleName(): String = "emotion"

    override fun createEmptyService(): IEmotionService {
        return object : IEmotionService {
            /**
             * This service reports no further service behind it.
             */
            override fun getService(): IEmotionService? = null
            /**
             * With this service, a text or path lookup and adding or removing a notify all return
             * null.
             */
            override fun getEmotionText(emotionInfo: EmotionInfo): String? = null
            override fun addEmotionNotify(emotionNotify: SendEmotionNotify): String? = null
            override fun removeEmotionNotify(emotionNotify: SendEmotionNotify): String? = null
            override fun dispatchEmotionNotify(emotionNotify: SendEmotionNotify) = Unit
            override fun clear() = Unit
            override fun release() = Unit
            override fun getEmotionPath(emotionInfo: EmotionInfo, index: Int): String? = null
            /**
             * Callers get no EmotionRepository from this service and must skip emotion features.
             */
            override fun getEmotionViewModel(owner: ViewModelStoreOwner): EmotionRepository? = null
            override fun initEmotion() = Unit
            override fun setEmotionEnabled(enabled: Boolean) = Unit
        }
    }

    /**
     * Every override below calls getService() anew rather than keeping a reference, so a service
     * made available later is used at once.
     */
    override fun getEmotionText(emotionInfo: EmotionInfo): String? = getService().getEmotionText(emotionInfo)

    override fun addEmotionNotify(emotionNotify: SendEmotionNotify): String? =
        getService().addEmotionNotify(emotionNotify)

    override fun removeEmotionNotify(emotionNotify: SendEmotionNotify): String? =
        getService().removeEmotionNotify(emotionNotify)

    override fun dispatchEmotionNotify(emotionNotify: SendEmotionNotify) =
        getService().dispatchEmotionNotify(emotionNotify)

    override fun clear() = getService().clear()

    override fun release() = getService().release()

    override fun getEmotionPath(emotionInfo: EmotionInfo, index: Int): String? =
        getService().getEmotionPath(emotionInfo, index)

    override fun getEmotionViewModel(owner: ViewModelStoreOwner): EmotionRepository? =
        getService().getEmotionViewModel(owner)

    override fun initEmotion() = getService().initEmotion()

    override fun setEmotionEnabled(enabled: Boolean) = getService().setEmotionEnabled(enabled)
}
