package com.lanlatix.weparty.domino.dialog.rule

import com.lanlatix.weparty.R
import com.lanlatix.weparty.game.rocket.dialog.RocketRuleDialog

/** The domino game's rules, opened from its result dialog's help. */
class DominoRuleDialog : RocketRuleDialog() {
    override val titleRes = R.string.domino_rule_title
    override val ruleRes = R.string.domino_rule
}
