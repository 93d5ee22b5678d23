/*
 * Shows the card-types rule text inside the shared oblanex rule layout; the layout comes from the
 * oblanex module's R, while the text view id and string come from the app's R.
 */
package com.lanlatix.weparty.oblanex.dialog.rule

import android.widget.TextView
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.weldadex.oblanex.R

/** The oblanex rules' page on the card types ([com.lanlatix.weparty.oblanex.data.OblanexRuleType.CARD_TYPE]). */
class OblanexRuleCardTypeFragment : BaseFragment(R.layout.fragment_oblanex_rule) {

    override fun initViews() {
        super.initViews()
        // requireView throws if the fragment has no view yet.
        requireView().findViewById<TextView>(com.lanlatix.weparty.R.id.rule_text).setText(com.lanlatix.weparty.R.string.oblanex_rule_card_type)
    }

    companion object {
        fun newInstance() = OblanexRuleCardTypeFragment()
    }
}
