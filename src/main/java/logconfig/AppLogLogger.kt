package logconfig

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.log.Logger

/**
 * The logger that the app hands to its libraries: every line goes to the app log.
 */
object AppLogLogger : Logger {
    override fun logD(tag: String, message: String) = AppLogger.logInfoText(tag, message)

    override fun logI(tag: String, message: String) = AppLogger.logInfoText(tag, message)

    override fun logE(tag: String, message: String, t: Exception?) = AppLogger.logError(tag, message, t)
}
