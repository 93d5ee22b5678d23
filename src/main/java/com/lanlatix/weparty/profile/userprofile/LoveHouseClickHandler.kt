/*
 * Click handler that opens the love house route, passing the activity's user id as "extra_cp_uid".
 */
package com.lanlatix.weparty.profile.userprofile

import android.view.View
import com.lanlatix.frame.router.Router

internal class LoveHouseClickHandler(
    private val activity: UserProfileActivity
) : Function1<View, Unit> {

    public override fun invoke(view: View) {
        // The id is read when the click happens, so it reflects the activity's value at that
        // moment.
        Router.navigate(activity, "/love_house")
            .putExtra("extra_cp_uid", activity.getUserId())
            .open()
    }
}
