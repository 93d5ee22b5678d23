package tracer

import com.lanlatix.frame.log.AppLogger

/**
 * Marks the steps of starting a screen in the log, with the time since the process started.
 */
object StartupTracer {
    fun mark(step: String) {
        AppLogger.logInfoText("StartupTracer", "$step at ${android.os.SystemClock.uptimeMillis()} ms")
    }
}
