package com.lanlatix.frame.util

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [action] at once on the main thread, else posts it there. */
fun runOnUiThread(action: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
}

fun runOnMainThread(action: Runnable) = runOnUiThread(action)

fun post(runnable: Runnable) {
    mainHandler.post(runnable)
}

fun postDelayed(runnable: Runnable, delayMillis: Long) {
    mainHandler.postDelayed(runnable, delayMillis)
}

fun removeCallbacks(runnable: Runnable) {
    mainHandler.removeCallbacks(runnable)
}

/** The main thread's handler. */
fun mainHandler(): Handler = mainHandler

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/** Posts [block] to the main thread: it runs after what runs there now, even on the main thread. */
fun postToMainThread(block: () -> Unit) {
    mainHandler.post(block)
}

/** Runs this on the main thread after [delayMillis], unless [removeThis] takes it back first. */
fun Runnable.post(delayMillis: Long) = postDelayed(this, delayMillis)

fun Runnable.removeThis() = removeCallbacks(this)
