/*
 * Persists the last time this user was reported in a private shared preferences file; the store
 * also gets the current uid.
 */
package com.lanlatix.weparty.room.zalrirel

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.storage.AppPref
import preference.PreferenceStore

object ZalriRelPref : PreferenceStore(
    { AppUtil.appContext.getSharedPreferences("pref_user_protect", Context.MODE_PRIVATE) },
    { AppPref.uid.toString() }
) {

    // Epoch milliseconds, or 0 until the first report.
    var lastUserBeReportTime by PrefItem("key_user_be_reported_time", 0L)
}
