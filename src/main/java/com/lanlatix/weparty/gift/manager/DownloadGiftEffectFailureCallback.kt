/*
 * Resumes a coroutine awaiting a gift effect download with ApiResult.Failure carrying the
 * ServerError, so the caller gets a result value instead of an exception.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.effect.EffectSaveResource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.ApiResult
import platform.ServerError

internal class DownloadGiftEffectFailureCallback(
    private val continuation: CancellableContinuation<ApiResult<EffectSaveResource>>
) : (ServerError) -> Unit {
    override fun invoke(error: ServerError) {
        // Skips a continuation that is already resumed or cancelled.
        if (continuation.isActive) {
            continuation.resume(ApiResult.Failure(error))
        }
    }
}
