package com.lanlatix.frame.network.util

import android.os.Handler
import android.os.Looper

/** The network layer's work on the main thread: at once, later, or taken back. */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun runDelayed(task: Runnable, delayMillis: Long) {
    mainHandler.postDelayed(task, delayMillis)
}

fun removeCallbacks(task: Runnable) {
    mainHandler.removeCallbacks(task)
}
