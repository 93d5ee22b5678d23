/*
 * Resumes a waiting coroutine with ApiResult.Failure when a flash effect download reports a
 * ServerError.
 */
package com.lanlatix.weparty.gift.manager

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.ApiResult
import platform.ServerError

internal class DownloadFlashEffectFailureCallback(
    private val continuation: CancellableContinuation<ApiResult<String>>
) : (ServerError) -> Unit {
    override fun invoke(error: ServerError) {
        // Skips a continuation that is already resumed or cancelled, because resuming twice
        // throws.
        if (continuation.isActive) {
            continuation.resume(ApiResult.Failure(error))
        }
    }
}
