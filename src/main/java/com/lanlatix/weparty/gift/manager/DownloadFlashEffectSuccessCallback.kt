/*
 * Resumes a waiting coroutine with ApiResult.Success holding the downloaded flash effect path.
 */
package com.lanlatix.weparty.gift.manager

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.ApiResult

internal class DownloadFlashEffectSuccessCallback(
    private val continuation: CancellableContinuation<ApiResult<String>>
) : (String) -> Unit {
    override fun invoke(path: String) {
        // Skips a continuation that is already resumed or cancelled.
        if (continuation.isActive) {
            continuation.resume(ApiResult.Success(path))
        }
    }
}
