package platform

import com.lanlatix.frame.log.AppLogger

/** Log lines that only debug builds write. */
object DebugLogger {
    fun logDebugInfo(tag: String, message: String) {
        if (AppConfigs.Debug.isDebug()) {
            AppLogger.logInfoText(tag, message)
        }
    }
}
