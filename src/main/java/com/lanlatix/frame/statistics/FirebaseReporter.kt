/*
 * Wraps Firebase Analytics: it sets the user id and logs event Bundles unchanged when reporting is
 * enabled. The StatReporter report method is empty, so logEvent is the only event path.
 */
package com.lanlatix.frame.statistics

import android.os.Bundle
import com.lanlatix.frame.util.AppUtil
import com.google.firebase.analytics.FirebaseAnalytics
import platform.AppConfigs

object FirebaseReporter : StatReporter {
    /**
     * Created on first access, so setUserId also initialises analytics.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppUtil.context()) }

    /**
     * The numeric id is sent as its decimal string, e.g. 42 becomes "42". No reporting-enabled
     * check is made here.
     */
    fun setUserId(userId: Long) {
        firebaseAnalytics.setUserId(userId.toString())
    }

    override fun report(eventId: String, params: Map<String, Any>, inAppBackground: Boolean) {
    }

    fun logEvent(eventId: String, event: Bundle) {
        if (!AppConfigs.Debug.isReportEnabled()) {
            return
        }

        firebaseAnalytics.logEvent(eventId, event)
    }
}
