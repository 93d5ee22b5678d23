/*
 * Resumes a coroutine awaiting a gift effect download with ApiResult.Success holding the saved
 * resource, in the form GiftEffectDownloadCallback.onComplete produces.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.effect.EffectSaveResource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.ApiResult

internal class DownloadGiftEffectSuccessCallback(
    private val continuation: CancellableContinuation<ApiResult<EffectSaveResource>>
) : (EffectSaveResource) -> Unit {
    override fun invoke(result: EffectSaveResource) {
        // Skips a continuation that is already resumed or cancelled.
        if (continuation.isActive) {
            continuation.resume(ApiResult.Success(result))
        }
    }
}
