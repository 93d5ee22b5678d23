package com.lanlatix.weparty.profile.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

/** The current user's profile settings kept on the device: whether the birthday may still be changed. */
object ProfileLocalService : PreferenceStore({ "pref_profile" }, { ProfileModule.getCurrentUid().toString() }) {
    private var birthdayEditable by PreferenceItem("key_birthday_editable", true)

    /** False once the server refused a birthday change for its limit. */
    fun canEditBirthday(): Boolean = birthdayEditable

    fun setBirthdayLimitFlag(editable: Boolean) {
        birthdayEditable = editable
    }
}
