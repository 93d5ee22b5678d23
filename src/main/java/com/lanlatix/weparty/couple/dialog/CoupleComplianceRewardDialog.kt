/*
 * Shows a centered, dimmed popup for a weekly couple completion notice. newInstance sets the
 * notice straight on the cpNotify field and leaves the arguments bundle empty. initViews then
 * wires the buttons, fills the text and adds one reward tile for each non-null reward. The rank
 * button opens the rank page before closing, and resetWindowAttributes sets the window size,
 * background and dim.
 */
package com.lanlatix.weparty.couple.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.game.GameTextView
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleWeeklyCompleteNotify
import com.lanlatix.weparty.couple.databinding.DialogCoupleComplianceRewardBinding
import app.ui.utils.getBaseActivity
import java.util.Date

class CoupleComplianceRewardDialog: BaseDialogFragment(R.layout.dialog_couple_compliance_reward) {
    companion object {
        fun newInstance(coupleWeeklyCompleteNotify: CoupleWeeklyCompleteNotify): CoupleComplianceRewardDialog {
            val args = Bundle()
            val fragment = CoupleComplianceRewardDialog()
            fragment.cpNotify = coupleWeeklyCompleteNotify
            fragment.arguments = args

            return fragment
        }
    }

    private val binding by viewBinding(DialogCoupleComplianceRewardBinding::bind)

    var cpNotify: CoupleWeeklyCompleteNotify? = null

    override fun initViews() {
        super.initViews()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnGoRank.setOnClickListener {
            // Without a base activity the click does nothing and the dialog stays open.
            val activity = binding.root.getBaseActivity() ?: return@setOnClickListener
            // Fixed rank options are passed, plus the current time in milliseconds as the selected
            // time.
            Router.build(activity, "/rank")
                .withInt("extra_rank_type", 5)
                .withInt("extra_rank_range", 3)
                .withInt("extra_time_type", 1)
                .withLong("extra_selected_time", Date().time)
                .withBoolean("extra_show_reward", true)
                .withInt("extra_show_reward_page_index", 1)
                .start()
            dismiss()
        }
        //业务代码，设置参数
        val cpNotify = cpNotify?: return
        binding.tvContent.text = cpNotify.content
        with(binding.llMain) {
            // Height is reset to wrap content so the container grows with the reward tiles
            // appended below.
            val layoutParams = layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
        }
        // A null reward list stops here, after the content text is already shown.
        val rewardItems = cpNotify.rewardItems ?: return
        for (reward in rewardItems) {
            if(reward!=null){
                // The tile is inflated with no parent, so its root layout params are dropped and
                // llMain's default params apply on addView.
                val layout = LayoutInflater.from(binding.tvDesc.context).inflate(R.layout.layout_circle_ranking_rewards_head2, null).apply {
                    // The count is prefixed with an asterisk; for example, num 3 shows as "*3".
                    findViewById<GameTextView>(R.id.tvName)?.text = "*" + reward.num
                    findViewById<NetworkImageView>(R.id.ivMain)?.setImageUrl(reward.rewardResourceUrl)
                }
                binding.llMain.addView(layout)
            }
        }
    }
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // Width is fixed at 303dp and height wraps the content.
        window.setLayout(ScreenUtils.dpToPx(303f), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.7f
        window.attributes = attributes
    }
}
