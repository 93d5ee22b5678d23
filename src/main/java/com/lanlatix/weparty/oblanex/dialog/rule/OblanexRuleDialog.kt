package com.lanlatix.weparty.oblanex.dialog.rule

import com.lanlatix.weparty.R
import com.lanlatix.weparty.game.rocket.dialog.RocketRuleDialog

/** The oblanex game's rules, opened from its result dialog's help. */
class OblanexRuleDialog : RocketRuleDialog() {
    override val titleRes = R.string.oblanex_rule_title
    override val ruleRes = R.string.oblanex_rule
}
