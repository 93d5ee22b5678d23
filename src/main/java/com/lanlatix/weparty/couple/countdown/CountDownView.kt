/*
 * A TextView that redraws the time left as hours, minutes and seconds. One Runnable, posted to the
 * view's own queue, reschedules itself every second until the end is reached. setCountDown starts
 * or restarts the count, and detaching the view stops it.
 */
package com.lanlatix.weparty.couple.countdown

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/** Counts down to a time, showing the hours, minutes and seconds left each second, and tells its callback. */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var callback: CountDownCallback? = null
    private var endMillis = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Clamped at zero, so an end time already past shows 00:00:00 and finishes on the
            // first run.
            val left = (endMillis - System.currentTimeMillis()).coerceAtLeast(0L)
            val seconds = left / 1000
            text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            callback?.onTick(left)
            if (left == 0L) callback?.onFinish() else postDelayed(this, 1000L)
        }
    }

    fun setCallback(callback: CountDownCallback?) {
        this.callback = callback
    }

    /** Counts down to [endMillis] (milliseconds). */
    fun setCountDown(endMillis: Long) {
        this.endMillis = endMillis
        // Drops any pending tick first, so a restart never leaves two loops posting.
        removeCallbacks(tick)
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
