/*
 * Gives SystemClock uptime in milliseconds and keeps startTime, which markStartIfUnset sets once,
 * treating zero as unset.
 */
package diagnostics

import android.os.SystemClock

object UptimeClock {
    @JvmField
    var startTime: Long = 0L

    @JvmStatic
    fun uptime(): Long {
        return SystemClock.uptimeMillis()
    }

    @JvmStatic
    fun markStartIfUnset() {
        if (startTime == 0L) {
            startTime = SystemClock.uptimeMillis()
        }
    }
}
