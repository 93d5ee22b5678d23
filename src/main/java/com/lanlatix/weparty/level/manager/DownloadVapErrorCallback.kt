/*
 * Resumes a waiting coroutine with ApiResult.Failure when a download fails. The isActive check
 * skips a cancelled or already resumed continuation, since a second resume throws.
 */
package com.lanlatix.weparty.level.manager

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import platform.ApiResult
import platform.ServerError

class DownloadVapErrorCallback(private val continuation: CancellableContinuation<ApiResult<String>>) : Function1<ServerError, Unit> {

    override fun invoke(error: ServerError) {
        if (continuation.isActive) {
            continuation.resume(ApiResult.Failure(error))
        }
    }
}
