package com.lanlatix.weparty.room.anchor.dialog

import app.room.binding.HighPotentialAvatarBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.R

/**
 * The tip ("/room/high_potential_tip") that tells the user he is a high-potential user: his
 * avatar with the mark, and a button that closes it.
 */
class HighPotentialTipDialog : BaseDialogFragment(R.layout.dialog_high_potential_tip_dialog) {

    private val binding by viewBinding(HighPotentialAvatarBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.avatarView.setImageUrl(ProfileModule.getSelfUserInfo()?.url)
        binding.titleText.setText(R.string.room_high_potential_user_tip_dialog_title)
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
