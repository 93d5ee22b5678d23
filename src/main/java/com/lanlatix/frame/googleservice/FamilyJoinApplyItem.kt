/*
 * Keeps the advertising id and install referrer in a private preferences file so they survive
 * restarts. Each property reads the file directly, and each write is applied asynchronously.
 */
package com.lanlatix.frame.googleservice

import android.content.Context
import com.lanlatix.frame.util.AppUtil

/** The advertising id and install referrer as last read, kept across starts. */
class FamilyJoinApplyItem {
    private val prefs = AppUtil.getContext().getSharedPreferences("pref_google_service", Context.MODE_PRIVATE)

    var gaId: String
        get() = prefs.getString("key_ga_id", "").orEmpty()
        set(value) = prefs.edit().putString("key_ga_id", value).apply()

    var referrerUrl: String
        get() = prefs.getString("key_referrer_url", "").orEmpty()
        set(value) = prefs.edit().putString("key_referrer_url", value).apply()

    /**
     * 0 when no referrer time has been stored yet.
     */
    var referrerTime: Long
        get() = prefs.getLong("key_referrer_time", 0L)
        set(value) = prefs.edit().putLong("key_referrer_time", value).apply()
}
