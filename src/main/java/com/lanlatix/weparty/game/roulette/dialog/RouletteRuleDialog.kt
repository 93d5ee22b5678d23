package com.lanlatix.weparty.game.roulette.dialog

import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.rocket.dialog.RocketRuleDialog

/** "/game/roulette_rule": how a roulette round is played. */
class RouletteRuleDialog : RocketRuleDialog() {
    override val titleRes = R.string.game_roulette_rule_title
    override val ruleRes = R.string.game_roulette_rule
}
