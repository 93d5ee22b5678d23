/*
 * Declares the emotion operations as observables. Most return LiveData or ObservableData wrapping
 * ApiResult, so callers observe a success or failure rather than receive a value directly.
 */
package app.emotion

import androidx.lifecycle.LiveData
import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import platform.ApiResult

interface EmotionRepository {

    fun isEmotionEnabled(): ObservableData<ApiResult<Boolean>>

    fun getEmotionPaths(
        offset: Int,
        claim: Int,
        maxConnections: Int
    ): LiveData<ApiResult<List<String>>>

    /**
     * timeoutMs and access default to null, so callers may leave them out.
     */
    fun sendEmotion(
        ttl: Long,
        delayMs: Int,
        data: SendEmotionScene,
        timeoutMs: Long? = null,
        access: List<Long>? = null
    ): LiveData<ApiResult<Boolean>>

    /**
     * Returns nothing to the caller, as do updateEmotionLayout and setPanelVisible.
     */
    fun recordEmotionSend(resource: EmotionInfo, host: SendEmotionScene)

    fun getEmotionPackages(): LiveData<List<EmotionPackage>>

    fun getLuckyNumber(): LiveData<ApiResult<EmotionLuckyNumber>>

    /**
     * Each emission pairs an EmotionInfo with its SendEmotionScene, and the value may be null.
     */
    fun getEmotionSendEvents(): ObservableData<Pair<EmotionInfo, SendEmotionScene>?>

    fun getEmotionInfo(snapshot: Int): LiveData<ApiResult<EmotionInfo>>

    /**
     * Banner events and banner clicks are separate streams of the same nullable SendEmotionNotify
     * type.
     */
    fun getBannerEvents(): ObservableData<SendEmotionNotify?>

    fun getBannerClicks(): ObservableData<SendEmotionNotify?>

    fun updateEmotionLayout(region: Int, limit: Int)

    fun setPanelVisible(uid: Boolean)
}
