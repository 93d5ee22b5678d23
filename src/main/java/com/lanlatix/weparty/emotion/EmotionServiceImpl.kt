/*
 * Implements IEmotionService by forwarding each call to the object from getEmotionManager,
 * returning its path lookups unchanged. The notify methods only look up paths or report a finished
 * animation. Clearing and releasing map to separate manager calls, clear and reset. The view model
 * is the one exception: it comes from the caller's own ViewModelStoreOwner, not from the manager.
 */
package com.lanlatix.weparty.emotion

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.emotion.EmotionRepository
import app.emotion.data.SendEmotionNotify
import com.lanlatix.weparty.emotion.manager.getEmotionManager
import com.lanlatix.weparty.emotion.viewmodel.EmotionViewModel
import com.lanlatix.weparty.emotion.viewmodel.EmotionViewModelFactory
import com.lanlatix.weparty.module.emotion.IEmotionService
import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/**
 * Every call delegates to the shared emotion manager, so all callers see one emotion state.
 */
class EmotionServiceImpl : IEmotionService {

    override fun getEmotionText(emotionInfo: EmotionInfo): String? {
        return getEmotionManager().getEmotionAnimationResPath(emotionInfo)
    }

    override fun addEmotionNotify(emotionNotify: SendEmotionNotify): String? {
        // Only looks up the animation path for the notify; nothing in this method records the
        // notify.
        return getEmotionManager().getEmotionAnimationResPath(emotionNotify)
    }

    override fun removeEmotionNotify(emotionNotify: SendEmotionNotify): String? {
        // Returns the result path for the notify, not the animation path that addEmotionNotify
        // returns.
        return getEmotionManager().getEmotionAnimationResultPath(emotionNotify)
    }

    override fun dispatchEmotionNotify(emotionNotify: SendEmotionNotify) {
        getEmotionManager().notifyEmotionAnimationPlayComplete(emotionNotify)
    }

    override fun clear() {
        getEmotionManager().clear()
    }

    override fun getService(): IEmotionService = this

    override fun release() {
        getEmotionManager().reset()
    }

    override fun getEmotionPath(emotionInfo: EmotionInfo, index: Int): String? {
        return getEmotionManager().getEmotionAnimationResultPath(emotionInfo, index)
    }

    override fun getEmotionViewModel(owner: ViewModelStoreOwner): EmotionRepository{
        // ViewModelProvider reuses an EmotionViewModel already in the owner's store, so repeated
        // calls with one owner return one instance; the factory is used only on first creation.
        return ViewModelProvider(owner, EmotionViewModelFactory()).get(EmotionViewModel::class.java)
    }

    override fun initEmotion() {
        getEmotionManager().refreshEmotions()
    }

    override fun setEmotionEnabled(enabled: Boolean) {
        // The flag goes straight to getEmotionPackages, and any result is discarded.
        getEmotionManager().getEmotionPackages(enabled)
    }
}
