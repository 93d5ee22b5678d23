package com.lanlatix.weparty.emotion.manager

import app.emotion.callback.EmotionPackageCallback
import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import app.emotion.data.SendEmotionNotify
import platform.Result2

/**
 * Package listeners attach through DecorView; getEmotionManager supplies the one shared instance.
 */
interface EmotionService : DecorView<EmotionPackageCallback> {

    fun refreshEmotions()

    fun setEmotionEnabled(enabled: Boolean)

    fun reset()

    /**
     * Returns null when no URL is available for this emotion.
     */
    fun getEmotionUrl(emotionInfo: EmotionInfo): String?

    suspend fun sendEmotionMessage(uidToSend: Long, emotionId: Int, count: Int, roomId: Long?, resultIds: MutableList<Long>?): Result2<Boolean>

    fun applyEmotionPackage(notify: SendEmotionNotify)

    fun getPackageTitle(notify: SendEmotionNotify): String?

    fun getEmotionSummary(notify: SendEmotionNotify): String?

    suspend fun checkEmotionOwned(emotionId: Int, count: Int): Result2<Boolean>

    suspend fun fetchEmotion(decorationId: Int, needDetail: Boolean): Result2<EmotionInfo>

    suspend fun fetchLuckyNumber(): Result2<EmotionLuckyNumber>

    suspend fun downloadEmotion(emotionInfo: EmotionInfo): Result2<String>

    fun getEmotionUrlByType(emotionInfo: EmotionInfo, type: Int): String?
}
