/*
 * Opens the nameplate wall route, sending the activity's user id as "extra_uid", read at the time
 * of the call.
 */
package com.lanlatix.weparty.profile.userprofile

import com.lanlatix.frame.router.Router

internal class NameplateWallNavAction(
    private val activity: UserProfileActivity
) : Function0<Unit> {

    public override fun invoke() {
        Router.navigate(activity, "/nameplate_profile_wall")
            .putExtra("extra_uid", activity.getUserId())
            .open()
    }
}
