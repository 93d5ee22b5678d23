/*
 * Persists the YouTube volume, default 100, in private "pref_youtube" shared preferences;
 * PreferenceStore receives lambdas for that file and for the current profile uid as a string.
 */
package com.lanlatix.weparty.youtube.datasource

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object YoutubeLocalService : PreferenceStore(
    {
        AppUtil.getApp().getSharedPreferences(
            "pref_youtube", Context.MODE_PRIVATE
        )
    },
    {
        ProfileModule.getCurrentUid().toString()
    }
) {
    val volumePref = PrefItem("key_volume", 100)

    var volume by volumePref
}
