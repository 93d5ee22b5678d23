package com.lanlatix.frame.util

import android.os.SystemClock
import android.view.View

/** A click listener that ignores clicks within [intervalMillis] of the last one it took. */
fun View.setThrottleSafeClickListener(intervalMillis: Long = 500L, onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMillis) {
            last = now
            onClick(it)
        }
    }
}

/** Takes one tap: taps within [intervalMillis] of the last one taken are ignored. */
fun View.onSingleTapClicked(intervalMillis: Long = 500L, onTap: (View) -> Unit) =
    setThrottleSafeClickListener(intervalMillis, onTap)
