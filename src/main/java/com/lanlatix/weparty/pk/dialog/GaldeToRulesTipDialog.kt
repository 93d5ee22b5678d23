package com.lanlatix.weparty.pk.dialog

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.pk.R
import com.lanlatix.weparty.pk.rules.showRules
import pk.jalnenor.PkRulesBinding

/** "/pk/room_pk_rules_tip", the room PK's rules over the room; a tap outside closes it. */
class GaldeToRulesTipDialog : BaseDialogFragment(R.layout.pk_rules) {

    private val binding by viewBinding(PkRulesBinding::bind)

    override fun initViews() {
        super.initViews()
        showRules(binding)
    }
}
