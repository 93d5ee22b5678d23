/*
 * Sends an event Bundle unchanged to the Facebook AppEventsLogger when reporting is enabled. The
 * StatReporter report method is empty, so only logEvent sends.
 */
package com.lanlatix.frame.statistics

import android.os.Bundle
import com.lanlatix.frame.util.AppUtil
import com.facebook.appevents.AppEventsLogger
import platform.AppConfigs

object FacebookReporter : StatReporter {
    /**
     * Created from the application context on first use, not when the object loads.
     */
    val facebookLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(AppUtil.context()) }

    override fun report(eventId: String, params: Map<String, Any>, inAppBackground: Boolean) {
    }

    fun logEvent(eventId: String, event: Bundle) {
        if (!AppConfigs.Debug.isReportEnabled()) {
            return
        }

        facebookLogger.logEvent(eventId, event)
    }
}
