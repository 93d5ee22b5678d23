/*
 * Bridges socket calls to coroutines. One helper rethrows an exception only after a real
 * suspension. awaitResponse suspends until a queued call reports its ApiResult.
 */
package com.lanlatix.frame.network.socket.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.ApiResult
import network.socket.SocketCall
import network.socket.SocketCallback
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows the exception from a dispatched task.
suspend fun suspendAndThrow(e: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() makes the resumption go through the coroutine's own dispatcher.
            continuation.intercepted().resumeWithException(e)
        })
        // Returning this marker suspends the caller, so the exception arrives later.
        COROUTINE_SUSPENDED
    }
}

suspend fun <T> SocketCall<T>.awaitResponse(): ApiResult<out T> = suspendCancellableCoroutine { con ->
    con.invokeOnCancellation {
        // Cancelling the coroutine also cancels the socket call.
        cancel()
    }
    enqueue(object : SocketCallback<T> {
        override fun onResult(response: ApiResult<out T>) {
            // Results that arrive after cancellation are dropped, because resuming a finished
            // continuation would throw.
            if (con.isActive) {
                con.resume(response)
            }
        }
    })
}
