package viewext

import android.os.SystemClock
import android.view.View

/**
 * Calls [onContinueClicks] when the view is tapped [count] times in a row, each tap within
 * [intervalMillis] of the one before; a slower tap starts the count again.
 */
fun View.setContinueClicksListenerDefaults(count: Int = 5, intervalMillis: Long = 500L, onContinueClicks: () -> Unit) {
    var taps = 0
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        taps = if (last != 0L && now - last <= intervalMillis) taps + 1 else 1
        last = now
        if (taps >= count) {
            taps = 0
            onContinueClicks()
        }
    }
}
