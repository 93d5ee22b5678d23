package app.emotion

import androidx.lifecycle.LiveData
import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import platform.Result2

interface EmotionRepository {

    fun isEmotionEnabled(): ObservableData<Result2<Boolean>>

    fun getEmotionPaths(
        offset: Int,
        claim: Int,
        maxConnections: Int
    ): LiveData<Result2<List<String>>>

    /**
     * timeoutMs and access default to null, so only ttl, delayMs and data are required.
     */
    fun sendEmotion(
        ttl: Long,
        delayMs: Int,
        data: SendEmotionScene,
        timeoutMs: Long? = null,
        access: List<Long>? = null
    ): LiveData<Result2<Boolean>>

    fun recordEmotionSend(resource: EmotionInfo, host: SendEmotionScene)

    fun getEmotionPackages(): LiveData<List<EmotionPackage>>

    fun getLuckyNumber(): LiveData<Result2<EmotionLuckyNumber>>

    /**
     * The emitted value is nullable, so observers must handle null as well as a pair.
     */
    fun getEmotionSendEvents(): ObservableData<Pair<EmotionInfo, SendEmotionScene>?>

    fun getEmotionInfo(snapshot: Int): LiveData<Result2<EmotionInfo>>

    /**
     * Both banner streams emit nullable SendEmotionNotify values.
     */
    fun getBannerEvents(): ObservableData<SendEmotionNotify?>

    fun getBannerClicks(): ObservableData<SendEmotionNotify?>

    fun updateEmotionLayout(region: Int, limit: Int)

    fun setPanelVisible(uid: Boolean)
}
