/*
 * Declares the emotion operations that EmotionManager implements. They cover package loading,
 * lookups by id, sending, lucky numbers, downloads and paths to files inside downloaded packages.
 */
package com.lanlatix.weparty.emotion.manager

import app.emotion.callback.EmotionPackageCallback
import com.lanlatix.frame.frame.DecorView
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import app.emotion.data.SendEmotionNotify
import platform.ApiResult

interface EmotionService : DecorView<EmotionPackageCallback> {

    /**
     * In EmotionManager this only resets the fetch mark, so the next getEmotionPackages call also
     * asks the server.
     */
    fun refreshEmotions()

    /** Sends the listeners the packages: the kept ones, then the server's ([forceRefresh], or none asked yet). */
    fun getEmotionPackages(forceRefresh: Boolean)

    /**
     * In EmotionManager this does the same as clear.
     */
    fun reset()

    fun clear()

    /**
     * Returns null when the emotion's animation is not on the device.
     */
    fun getEmotionAnimationResPath(emotionInfo: EmotionInfo): String?

    fun getEmotionAnimationResPath(emotionNotify: SendEmotionNotify): String?

    suspend fun sendEmotion(roomId: Long, emotionId: Int, resultIndex: Int, targetUid: Long?, targetUids: List<Long>?, scene: Int = 0): ApiResult<Boolean>

    fun notifyEmotionAnimationPlayComplete(emotionNotify: SendEmotionNotify)

    fun getEmotionAnimationResultPath(emotionNotify: SendEmotionNotify): String?

    suspend fun sendEmotion(emotionId: Int, resultIndex: Int): ApiResult<Boolean>

    /**
     * When forceRemote is false and the id is cached, EmotionManager makes no request.
     */
    suspend fun getEmotion(emotionId: Int, forceRemote: Boolean): ApiResult<EmotionInfo>

    suspend fun getLuckyNumber(): ApiResult<EmotionLuckyNumber>

    /**
     * Success carries the path of the unpacked package directory.
     */
    suspend fun suspendDownloadEmotion(emotionInfo: EmotionInfo): ApiResult<String>

    /**
     * Path of result<type>.png in the package; null when it isn't on the device.
     */
    fun getEmotionAnimationResultPath(emotionInfo: EmotionInfo, type: Int): String?
}
