/*
 * Resumes a waiting coroutine with ApiResult.Success carrying the downloaded path. It does so only
 * while the continuation is still active.
 */
package com.lanlatix.weparty.level.manager

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import platform.ApiResult

class DownloadVapSuccessCallback(private val continuation: CancellableContinuation<ApiResult<String>>) : Function1<String, Unit> {
    override fun invoke(path: String) {
        if (continuation.isActive) {
            continuation.resume(ApiResult.Success(path))
        }
    }
}
