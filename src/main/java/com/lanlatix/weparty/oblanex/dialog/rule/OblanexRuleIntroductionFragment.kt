/*
 * Shows the how-to-play rule text inside the shared oblanex rule layout; the layout comes from the
 * oblanex module's R, while the text view id and string come from the app's R.
 */
package com.lanlatix.weparty.oblanex.dialog.rule

import android.widget.TextView
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.weldadex.oblanex.R

/** The oblanex rules' page on how to play ([com.lanlatix.weparty.oblanex.data.OblanexRuleType.HOW_TO_PLAY]). */
class OblanexRuleIntroductionFragment : BaseFragment(R.layout.fragment_oblanex_rule) {

    override fun initViews() {
        super.initViews()
        // requireView throws if the fragment has no view yet.
        requireView().findViewById<TextView>(com.lanlatix.weparty.R.id.rule_text).setText(com.lanlatix.weparty.R.string.oblanex_rule)
    }

    companion object {
        fun newInstance() = OblanexRuleIntroductionFragment()
    }
}
