/*
 * Holds the emotion package map in the private "pref_emotion" shared preferences, scoped by the
 * current user's uid string, so each user keeps a separate value.
 */
package com.lanlatix.weparty.emotion.datasource.local

import android.content.Context
import preference.PreferenceStore
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule

object EmotionLocalService : PreferenceStore(
    preferenceFactory = { AppUtil.getContext().getSharedPreferences("pref_emotion", Context.MODE_PRIVATE) },
    scopeFactory = { ProfileModule.getCurrentUid().toString() }
) {
    val emotionPackagesMapPref = PreferenceItem("key_emotion_packages_map", "")
    var emotionPackagesMap by emotionPackagesMapPref
}
