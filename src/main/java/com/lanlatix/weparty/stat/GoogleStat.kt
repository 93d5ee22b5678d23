package com.lanlatix.weparty.stat

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Events sent to Google Analytics.
 */
object GoogleStat {
    /** The app was entered by a user who came through the store (the install referrer is read). */
    fun trackLogin(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, null)
    }
}
