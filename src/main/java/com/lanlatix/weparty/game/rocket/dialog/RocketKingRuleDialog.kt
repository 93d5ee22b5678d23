package com.lanlatix.weparty.game.rocket.dialog

import com.lanlatix.weparty.game.R

/** "/game/rocket/king/rule": how the rocket king is ranked. */
class RocketKingRuleDialog : RocketRuleDialog() {
    override val titleRes = R.string.game_rocket_king_rule_title
    override val ruleRes = R.string.game_rocket_king_rule
}
