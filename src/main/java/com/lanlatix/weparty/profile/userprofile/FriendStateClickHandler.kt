/*
 * Click handler for the relationship button; what a click does depends on the status captured when
 * the handler was made, not on the current one.
 */
package com.lanlatix.weparty.profile.userprofile

import android.view.View
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.profile.data.UserInfo

internal class FriendStateClickHandler(
    private val targetInfo: UserInfo?,
    private val friendStatus: RelationshipStatus?,
    private val activity: UserProfileActivity
) : Function1<View, Unit> {

    public override fun invoke(view: View) {
        // Without target info a click does nothing.
        val info = targetInfo ?: return
        when (friendStatus) {
            // An established relationship opens the session list with the target's uid as
            // "extra_to_uid".
            RelationshipStatus.Established -> {
                Router.navigate(activity, "/session_list")
                    .putLongExtra("extra_to_uid", info.uid)
                    .open()
            }
            // In these two states a click sends nothing.
            RelationshipStatus.Apply, RelationshipStatus.ToApply -> {
                // No action
            }
            else -> {
                // Any other status, null included, asks the activity to start an add-friend
                // request for the target.
                UserProfileActivity.applyAddFriendFor(activity, info)
            }
        }
    }
}
