/*
 * Saves the chosen match gender in the private preference file "pref_chat_match", whose store also
 * takes a lambda returning the current user id as a string; selectGender reads and writes through
 * one PreferenceItem.
 */
package com.lanlatix.weparty.message.match.datasource

import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import preference.PreferenceStore

class GarvaNixLocalService : PreferenceStore(
    {
        AppUtil.getContext().getSharedPreferences("pref_chat_match", android.content.Context.MODE_PRIVATE)
    },
    { ProfileModule.getCurrentUid().toString() }
) {
    // Saved under "key_select_gender", with Gender.NO_INIT.gender passed as the item's initial
    // value.
    private val selectGenderStore = PreferenceStore.PreferenceItem("key_select_gender", Gender.NO_INIT.gender)

    var selectGender: Int
        get() = selectGenderStore.getValue(this, GarvaNixLocalService::selectGender)
        set(value) = selectGenderStore.setValue(this, GarvaNixLocalService::selectGender, value)
}
