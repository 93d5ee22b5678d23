package com.lanlatix.weparty.call.match.datasource.local

import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import preference.PreferenceStore

/**
 * The call match's settings of each user (file pref_call_match): the partner's gender chosen last,
 * and whether the user has yet to see the new user's free match tip.
 */
class CallMatchLocalService : PreferenceStore(
    { AppUtil.getContext().getSharedPreferences("pref_call_match", android.content.Context.MODE_PRIVATE) },
    { ProfileModule.getCurrentUid().toString() }
) {
    private val genderStore = PreferenceStore.PreferenceItem("key_select_gender", Gender.NO_INIT.gender)
    private val matchingStore = PreferenceStore.PreferenceItem("key_new_user_matching", true)

    private var selectedGender: Int
        get() = genderStore.getValue(this, CallMatchLocalService::selectedGender)
        set(value) = genderStore.setValue(this, CallMatchLocalService::selectedGender, value)

    private var newUserMatching: Boolean
        get() = matchingStore.getValue(this, CallMatchLocalService::newUserMatching)
        set(value) = matchingStore.setValue(this, CallMatchLocalService::newUserMatching, value)

    fun getGender(): Int = selectedGender

    fun setGender(gender: Int) {
        selectedGender = gender
    }

    val isMatching: Boolean get() = newUserMatching

    fun setMatching(matching: Boolean) {
        newUserMatching = matching
    }
}
