/*
 * A no-argument callback that, when invoked, opens the couple invitation card route from the given
 * activity.
 */
package com.lanlatix.weparty.couple.manager

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router

internal class CoupleInvitationCardAction(private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        Router.open(activity, "/couple_invitation_card").navigate()
    }

}
