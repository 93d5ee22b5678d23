package com.lanlatix.frame.ext

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.debounce as flowDebounce

/** The view's clicks while the flow is collected; the click listener is removed when it ends. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

fun View.clickFlow(): Flow<Unit> = clicks()

/** Passes a value on, then drops the ones that follow within [windowMillis]. */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var last = 0L
    collect {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= windowMillis) {
            last = now
            emit(it)
        }
    }
}

fun <T> Flow<T>.throttleClicks(windowMillis: Long): Flow<T> = throttleFirst(windowMillis)

/** Passes on only a value that [timeoutMillis] go by without another after it. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> = flowDebounce(timeoutMillis)
