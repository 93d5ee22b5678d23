/*
 * Opens the edit profile route from the profile activity when invoked, with no extras.
 */
package com.lanlatix.weparty.profile.userprofile

import com.lanlatix.frame.router.Router

internal class EditProfileNavAction(
    private val activity: UserProfileActivity
) : Function0<Unit> {

    public override fun invoke() {
        Router.navigate(activity, "/editProfile").open()
    }
}
