package com.lanlatix.weparty.profile.lady

import app.profile.binding.RewardDialogBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.profile.R

/** Tells a lady that the lady privilege's avatar reward is hers; its button closes it. */
class LadyPrivilegeRewardDialog : BaseDialogFragment(R.layout.fragment_lady_privilege_reward) {

    private val binding by viewBinding(RewardDialogBinding::bind)

    override fun initViews() {
        binding.rewardDescText.setText(R.string.profile_lady_privilege_avatar_reward)
        binding.learnMoreButton.setOnClickListener { dismiss() }
    }
}
