package com.lanlatix.weparty.gift.manager

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.Result2

internal class DownloadFlashEffectSuccessCallback(
    private val continuation: CancellableContinuation<Result2<String>>
) : (String) -> Unit {
    override fun invoke(path: String) {
        // Resumes only while the awaiting coroutine is active, so a call after cancellation is
        // ignored.
        if (continuation.isActive) {
            continuation.resume(Result2.Success(path))
        }
    }
}
