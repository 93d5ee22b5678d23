/*
 * Keeps the ids of newly gained medals as a string set in the "pref_medal" preferences. The
 * context and the uid string reach the store as lambdas.
 */
package com.lanlatix.weparty.medal.datasource

import android.content.Context
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import preference.PreferenceStore

/**
 * 勋章缓存
 */
object MedalLocalPrefs : PreferenceStore(
    { AppUtil.getContext().getSharedPreferences("pref_medal", Context.MODE_PRIVATE) },
    { "${AccountModule.getUid()}" }
) {
    /**
     * 新获得的勋章id
     */
    private var set by PrefDelegate("key_medal_new", emptySet<String>())

    fun getNewMedalIds(): Set<String> {
        return set
    }

    // Adding an id already present leaves the set unchanged.
    fun addNewMedalId(medalId: Long) {
        set = set + "$medalId"
    }

    // Removing an absent id does nothing.
    fun removeNewMedalId(medalId: Long) {
        set = set - "$medalId"
    }
}
