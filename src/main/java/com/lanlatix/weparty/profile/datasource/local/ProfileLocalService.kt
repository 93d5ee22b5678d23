package com.lanlatix.weparty.profile.datasource.local

import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore
import preference.PreferenceStore.PreferenceItem

/** The current user's profile settings kept on the device: whether the birthday may still be changed, the me page's row markers. */
object ProfileLocalService : PreferenceStore({ "pref_profile" }, { ProfileModule.getCurrentUid().toString() }) {
    private var birthdayEditable by PreferenceItem("key_birthday_editable", true)

    /** False once the server refused a birthday change for its limit. */
    fun canEditBirthday(): Boolean = birthdayEditable

    fun setBirthdayLimitFlag(editable: Boolean) {
        birthdayEditable = editable
    }

    /** Whether the me page's contributions row still shows its "new" marker (until tapped). */
    private var contributionsNew by PreferenceItem("key_contributions_active", true)

    fun isContributionsActive(): Boolean = contributionsNew

    fun setContributionsActive(active: Boolean) {
        contributionsNew = active
    }

    /** Whether the me page's invite row shows its "new" marker. */
    fun isInvitationActive(): Boolean = invitationNew

    private var invitationNew by PreferenceItem("key_invitation_active", true)
}
