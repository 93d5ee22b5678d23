package com.lanlatix.frame.ext

import android.view.View
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.debounce as flowDebounce

/** The view's clicks while collected; collecting replaces its click listener. */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}

/** Passes a value on only when [windowMillis] have gone by since the last one passed. */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var last = 0L
    collect {
        val now = System.currentTimeMillis()
        if (last == 0L || now - last >= windowMillis) {
            last = now
            emit(it)
        }
    }
}

fun View.clickFlow(): Flow<Unit> = clicks()

fun <T> Flow<T>.throttleClicks(windowMillis: Long): Flow<T> = throttleFirst(windowMillis)

/** Passes on only a value that [timeoutMillis] go by without another after it. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> = flowDebounce(timeoutMillis)
