/*
 * Click handler that opens the user profile route for the uid held in the couple info, sent as the
 * "extra_uid" long extra.
 */
package com.lanlatix.weparty.profile.userprofile

import android.view.View
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.couple.data.CoupleUserInfo

internal class CoupleProfileClickHandler(
    private val activity: UserProfileActivity,
    private val coupleInfo: CoupleUserInfo
) : Function1<View, Unit> {

    /**
     * The clicked view is ignored; only the couple info given at construction decides the target.
     */
    public override fun invoke(view: View) {
        Router.navigate(activity, "/userProfile")
            .putLongExtra("extra_uid", coupleInfo.uid)
            .open()
    }
}
