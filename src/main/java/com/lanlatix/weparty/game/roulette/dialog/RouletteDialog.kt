/*
 * Shows the roulette round of a room from RouletteViewModel and lets the user join it or open one.
 * observeRouletteRecords starts a fetch and returns the view model's shared round LiveData, and
 * show redraws every value it delivers. Join and create results are read here only for failures,
 * because the view model also emits their round data on that shared LiveData. When a winner is
 * reported, the winner dialog is shown on the parent's fragment manager and this dialog closes.
 */
package com.lanlatix.weparty.game.roulette.dialog

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.game.data.RouletteGameInfo
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogRouletteBinding
import com.lanlatix.weparty.game.roulette.viewmodel.RouletteViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.profile.ProfileModule
import platform.ApiResult

/**
 * "/game/roulette": the roulette round of the room of "extra_room_id": its pool, its players and
 * bet; a member bets to join, the room's owner opens a round when none is open. The round's
 * winner is shown by "/game/roulette_winner".
 */
class RouletteDialog : BaseDialogFragment(R.layout.dialog_roulette) {

    private val binding by viewBinding(DialogRouletteBinding::bind)

    /**
     * Scoped to this dialog, so each opening gets a fresh view model and a fresh fetch.
     */
    private val viewModel by viewModels<RouletteViewModel> { GameViewModelFactory() }

    /**
     * 0L when the argument is missing.
     */
    private val roomId get() = arguments?.getLong("extra_room_id") ?: 0L

    override fun initViews() {
        super.initViews()
        binding.btnRules.setOnClickListener {
            (Router.findFragment("/game/roulette_rule") as BaseDialogFragment?)?.show(childFragmentManager)
        }
        // Each tap observes a new result LiveData, and only a failure is acted on.
        binding.btnJoin.setOnClickListener { viewModel.joinRoulette(roomId).observe(viewLifecycleOwner, ::onResult) }
        binding.btnCreate.setOnClickListener {
            // Opens a round with 100 coins bet per player and 5 players.
            viewModel.createRoulette(roomId, DEFAULT_BET_COINS, DEFAULT_PLAYERS).observe(viewLifecycleOwner, ::onResult)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A failure passes null to show, which draws the no-round state.
        viewModel.observeRouletteRecords(roomId).observe(viewLifecycleOwner) { result ->
            show((result as? ApiResult.Success)?.value)
        }
        // A null winner is ignored.
        viewModel.observeRouletteWinner().observe(viewLifecycleOwner) { winner ->
            winner ?: return@observe
            (Router.findFragment("/game/roulette_winner") as BaseDialogFragment?)?.apply {
                // The name and coins go in as arguments, and the winner dialog reads them under
                // the same keys.
                arguments = Bundle().apply {
                    putString("extra_winner_name", winner.name)
                    putInt("extra_winner_coins", winner.coins)
                }
                // Shown on the parent's manager because this dialog is dismissed right after.
                show(this@RouletteDialog.parentFragmentManager)
            }
            // Closes even if the route gives no winner fragment.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Success needs no handling here, because the shared round LiveData redraws the dialog.
     */
    private fun onResult(result: ApiResult<RouletteGameInfo?>) {
        if (result is ApiResult.Failure) ToastHelper.showRequestFailure(result)
    }

    private fun show(info: RouletteGameInfo?) {
        // A round counts as open only when the info is non-null and inProgress, so open implies
        // info is non-null.
        val open = info != null && info.inProgress
        binding.tvJackpotNum.text = if (open) getString(R.string.game_roulette_pool, info!!.bonusPool) else getString(R.string.game_roulette_no_round)
        binding.tvJoinedPeople.isVisible = open
        binding.tvBetAmount.isVisible = open
        if (open) {
            // For example, 3 players in a round of 5 fill the template with 3 and 5.
            binding.tvJoinedPeople.text = getString(R.string.game_roulette_joined, info!!.playerInfoList.size, info.configInfo.maxPlayers)
            binding.tvBetAmount.text = getString(R.string.game_roulette_bet_coins, info.configInfo.betCoins)
        }
        // A null info counts as not joined.
        val joined = info?.playerInfoList.orEmpty().any { it.uid == ProfileModule.getCurrentUid() }
        // Join is offered only for an open round that the user has not joined and that still
        // allows bets.
        binding.btnJoin.isVisible = open && !joined && info!!.allowedBet
        // Create is offered only when no round is open and the current user's uid equals the room
        // id.
        binding.btnCreate.isVisible = !open && roomId == ProfileModule.getCurrentUid()
    }

    companion object {
        /**
         * The bet and player count used by create.
         */
        private const val DEFAULT_BET_COINS = 100
        private const val DEFAULT_PLAYERS = 5
    }
}
