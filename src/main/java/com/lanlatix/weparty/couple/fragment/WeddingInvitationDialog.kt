/*
 * Shows whose wedding it is from the injected userInfo, and its button opens the friend-type
 * invite dialog.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Bundle
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CPUserInfo
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.dialog.InviteCPDialogFragment

/**
 * "/couple_wedding_invitation_card": the wedding invitation card of [userInfo]; its button opens
 * the friend list that the invitations go to.
 */
class WeddingInvitationDialog : BaseDialogFragment(R.layout.dialog_couple_wedding_invitation) {
    var userInfo: CPUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.tv_name).text =
            ResourceUtils.getString(R.string.couple_wedding_of, userInfo?.name.orEmpty())
        requireView().findViewById<TextView>(R.id.tv_invite).setOnClickListener {
            // Shown on the parent's manager, so the invite dialog is not a child of this dialog
            // and stays after this one is dismissed.
            InviteCPDialogFragment().apply { type = CoupleType.Friend.type }.show(parentFragmentManager)
        }
    }
}
