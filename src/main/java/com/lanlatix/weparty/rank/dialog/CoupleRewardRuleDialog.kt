/*
 * Shows a full-screen, untitled dialog with a close button and a title that is filled from a
 * string resource when the views are set up.
 */
package com.lanlatix.weparty.rank.dialog

import android.os.Bundle
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.onDebounceClick
import com.lanlatix.weparty.R as CommonUiR
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.rank.R
import com.lanlatix.weparty.rank.databinding.DialogCoupleRewardRuleBinding

internal class CoupleRewardRuleDialog : BaseDialogFragment(R.layout.dialog_couple_reward_rule) {

    private val binding by viewBinding(DialogCoupleRewardRuleBinding::bind)

    /**
     * setStyle only takes effect if it runs before the dialog is created, which is why it is
     * called here rather than in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonUiR.style.FullScreenDialogTheme)
    }

    override fun initViews() {
        // The debounced click stops rapid repeated taps from calling dismiss more than once.
        binding.ivClose.onDebounceClick {
            dismiss()
        }
        binding.title.text = ResourceUtils.getString(R.string.rank_to_list_explanation)
    }
}
