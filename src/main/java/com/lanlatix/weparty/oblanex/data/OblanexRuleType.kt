package com.lanlatix.weparty.oblanex.data

import androidx.fragment.app.Fragment

import com.lanlatix.weparty.oblanex.dialog.rule.OblanexRuleCardTypeFragment
import com.lanlatix.weparty.oblanex.dialog.rule.OblanexRuleIntroductionFragment

/**
 * Unlike OblanexGamePage, init here never returns null and builds a new fragment each call.
 */
enum class OblanexRuleType(val type: Int, val init: () -> Fragment) {
    HOW_TO_PLAY(1, {OblanexRuleIntroductionFragment.newInstance()}),
    CARD_TYPE(2, { OblanexRuleCardTypeFragment.newInstance()})
}
