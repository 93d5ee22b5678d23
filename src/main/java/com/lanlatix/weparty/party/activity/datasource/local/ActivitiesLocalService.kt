/*
 * Stores which activities were already opened in the private "pref_activities" preferences, and
 * gives the store the current profile uid as text.
 */
package com.lanlatix.weparty.party.activity.datasource.local

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object ActivitiesLocalService: PreferenceStore({
    AppUtil.getApp().getSharedPreferences("pref_activities", Context.MODE_PRIVATE)
}, {"${ProfileModule.getCurrentUid()}"}) {
    // Defaults to an empty string, and the public property below reads and writes through this
    // delegate.
    private val alreadyOpenActivityIdDelegate = PrefItem("key_already_open_activity_id", "")
    var alreadyOpenActivityIds by alreadyOpenActivityIdDelegate
}
