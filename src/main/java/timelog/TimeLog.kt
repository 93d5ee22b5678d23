package timelog

import android.os.Process
import android.os.SystemClock
import com.lanlatix.frame.log.AppLogger

/**
 * Logs a step of a timed flow (the app start, a page load) with the milliseconds since the
 * process started, so the steps of one run can be compared.
 */
object TimeLog {
    fun logInfoText(tag: String, text: String) {
        val sinceStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        AppLogger.logInfoText(tag, "$text, ${sinceStart}ms")
    }
}
