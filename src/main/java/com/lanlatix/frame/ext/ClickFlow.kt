package com.lanlatix.frame.ext

import android.view.View
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce as flowDebounce

/** The view's clicks while the flow is collected (see clicks in ViewFlowExt.kt). */
fun View.clickFlow(): Flow<Unit> = clicks()

fun <T> Flow<T>.throttleClicks(windowMillis: Long): Flow<T> = throttleFirst(windowMillis)

/** Passes on only a value that [timeoutMillis] go by without another after it. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> = flowDebounce(timeoutMillis)
