package aabconfig

import android.app.Application
import com.lanlatix.frame.aab.AabConfig
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.App
import store.callback.RequestCallback

/**
 * What the dynamic-feature (AAB) loader needs from the app: the application and a logger that
 * writes to the app's log.
 */
class AABCallback : AabConfig {
    override val application: Application
        get() = App.instance

    override val logger: RequestCallback = object : RequestCallback {
        override fun logDebug(tag: String, message: String) {
            AppLogger.logInfoText(tag, message)
        }

        override fun logError(tag: String, message: String, throwable: Exception?) {
            AppLogger.logError(tag, message, throwable)
        }
    }
}
