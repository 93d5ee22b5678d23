/*
 * Shows a title and a rule text with a close button. Subclasses override the two string resource
 * ids to reuse this layout.
 */
package com.lanlatix.weparty.game.rocket.dialog

import app.ui.binding2.RuleDialogBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.game.R

/** "/game/rocket/rule": how the room rocket fills and rewards. */
open class RocketRuleDialog : BaseDialogFragment(R.layout.dialog_game_rule) {

    private val binding by viewBinding(RuleDialogBinding::bind)

    /**
     * Both ids are read in initViews, so an override only has to supply string resource ids.
     */
    protected open val titleRes = R.string.game_rocket_rule_title
    protected open val ruleRes = R.string.game_rocket_rule

    override fun initViews() {
        super.initViews()
        binding.titleText.setText(titleRes)
        binding.ruleText.setText(ruleRes)
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
