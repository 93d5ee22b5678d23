package com.lanlatix.weparty.search

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

/** The current user's searched texts, newest first, joined by commas. */
object SearchHistoryLocalService : PreferenceStore({ "pref_search" }, { ProfileModule.getCurrentUid().toString() }) {
    var history by PreferenceItem("key_search_history", "")
}
