/*
 * Uploads an optional cover and video in parallel in the given scope, then saves the custom gift
 * with the resulting URLs. It posts either the first upload failure or the save result to the
 * given LiveData.
 */
package com.lanlatix.weparty.gift.viewmodel

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.gift.manager.giftManager
import giftnotify.ResourceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import platform.ApiResult

internal suspend fun GiftViewModel.uploadCustomGiftFlow(
    scope: CoroutineScope,
    coverPath: String?,
    videoPath: String?,
    effectUrl: String,
    liveData: LiveData<ApiResult<Any>>,
    animType: Int,
    resourceId: Long?
) {
    // A null or empty path skips that upload, leaving its result null.
    val uploadCoverDeferred = if (coverPath.isNullOrEmpty()) {
        null
    } else {
        scope.async { uploadCustomGiftCover(coverPath) }
    }
    val uploadVideoDeferred = if (videoPath.isNullOrEmpty()) {
        null
    } else {
        scope.async { uploadCustomGiftVideo(videoPath) }
    }

    // Both uploads are awaited before either result is checked
    val coverResult = uploadCoverDeferred?.await()
    val videoResult = uploadVideoDeferred?.await()

    // With no cover upload, coverUrl is "", which takeIf later turns into null for saveCustomGift.
    val coverUrl = when (coverResult) {
        is ApiResult.Success -> coverResult.data
        is ApiResult.Failure -> {
            // A cover failure is posted and returned before the video result is looked at, even if
            // both failed.
            setLiveData(liveData, coverResult)
            return
        }
        else -> ""
    }

    // With no video upload, effectUrl is used; an empty effectUrl also becomes null when saved.
    val videoUrl = when (videoResult) {
        is ApiResult.Success -> videoResult.data
        is ApiResult.Failure -> {
            setLiveData(liveData, videoResult)
            return
        }
        else -> effectUrl
    }

    val saved = giftManager.saveCustomGift(
        animType,
        coverUrl.takeIf { it.isNotEmpty() },
        videoUrl.takeIf { it.isNotEmpty() },
        resourceId
    )
    // A save failure is posted as a new Failure built from ResourceUtil's error message, not the
    // original error.
    when (saved) {
        is ApiResult.Success -> setLiveData(liveData, saved)
        is ApiResult.Failure -> setLiveData(liveData, ApiResult.Failure(ResourceUtil.getErrorMessage(saved.error)))
    }
}
