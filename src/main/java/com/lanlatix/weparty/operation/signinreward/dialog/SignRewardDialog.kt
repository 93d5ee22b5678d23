/*
 * Shows one sign-in day's reward from its Parcelable argument on the shared free-coins layout: the
 * titles are set in code, and the picture, day and amount come from the argument.
 */
package com.lanlatix.weparty.operation.signinreward.dialog

import app.binding.DialogSendFreeCoinsBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.operation.signinreward.data.DailySignInRewardsInfo
import com.lanlatix.weparty.operation.R

/**
 * "/operation/sign_in_reward_dialog": the reward of the day just signed in for (the
 * "extra_sign_in_reward" argument) in the seven-day sign-in, with its picture and amount.
 */
class SignRewardDialog : BaseDialogFragment(R.layout.dialog_send_free_coins) {

    private val binding by viewBinding(DialogSendFreeCoinsBinding::bind)

    override fun initViews() {
        super.initViews()
        // Read here in initViews; a missing argument leaves the icon, day and amount empty while
        // the titles and the OK button still show.
        val reward = arguments?.getParcelable<DailySignInRewardsInfo>("extra_sign_in_reward")
        binding.tvCongratulations.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_congratulations)
        binding.tvTip.text = ResourceUtils.getString(R.string.operation_sign_reward_tip)
        reward?.let {
            binding.ivIcon.setImageUrl(it.url)
            binding.tvText.text = ResourceUtils.getString(R.string.operation_sign_reward_desc, it.dayType)
            binding.tvCoins.text = ResourceUtils.getString(R.string.operation_sign_reward_num, it.rewardDesc)
        }
        // The button text is set to the platform's OK, replacing whatever the shared layout holds.
        binding.btnGo.setText(android.R.string.ok)
        binding.btnGo.setOnClickListener { dismiss() }
    }
}
