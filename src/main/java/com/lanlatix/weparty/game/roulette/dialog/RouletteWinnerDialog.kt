/*
 * Shows a roulette winner's name and coins from the arguments in one string, and closes on its
 * button.
 */
package com.lanlatix.weparty.game.roulette.dialog

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogRouletteWinnerBinding

/** "/game/roulette_winner": the winner of a roulette round ("extra_winner_name") and the coins won. */
class RouletteWinnerDialog : BaseDialogFragment(R.layout.dialog_roulette_winner) {

    private val binding by viewBinding(DialogRouletteWinnerBinding::bind)

    override fun initViews() {
        super.initViews()
        // A missing name shows as empty text and missing coins as 0.
        binding.tvWinner.text = getString(
            R.string.game_roulette_winner,
            arguments?.getString("extra_winner_name").orEmpty(),
            arguments?.getInt("extra_winner_coins") ?: 0
        )
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
