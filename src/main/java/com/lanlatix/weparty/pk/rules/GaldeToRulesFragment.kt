package com.lanlatix.weparty.pk.rules

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.pk.R
import pk.jalnenor.PkRulesBinding

/** "/pk/room_pk_rules", the room PK dialog's rules page. */
class GaldeToRulesFragment : BaseFragment(R.layout.pk_rules) {

    private val binding by viewBinding(PkRulesBinding::bind)

    override fun initViews() {
        super.initViews()
        showRules(binding)
    }
}

/** The rule lines of [binding]'s texts, as the rules page and the rules tip show them. */
fun showRules(binding: PkRulesBinding) {
    binding.tvRules2.setText(R.string.pk_rules_2)
    binding.tvRules3.setText(R.string.pk_rules_3)
    binding.tvRules4.setText(R.string.pk_rules_4)
}
