package com.lanlatix.weparty.storage

import android.content.Context
import android.content.SharedPreferences
import com.lanlatix.frame.util.AppUtil
import preference.PreferenceProvider

/** Keeps [AppPref]'s values in the app's "app_pref" preferences. */
object AppPrefProvider : PreferenceProvider {
    override fun sharedPreferences(): SharedPreferences =
        AppUtil.getContext().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
}
