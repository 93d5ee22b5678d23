package com.lanlatix.weparty.gift.manager

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.Result2
import platform.ServerError

internal class DownloadFlashEffectFailureCallback(
    private val continuation: CancellableContinuation<Result2<String>>
) : (ServerError) -> Unit {
    override fun invoke(error: ServerError) {
        // The error comes back as a Failure value, not an exception; skipped once cancelled.
        if (continuation.isActive) {
            continuation.resume(Result2.Failure(error))
        }
    }
}
