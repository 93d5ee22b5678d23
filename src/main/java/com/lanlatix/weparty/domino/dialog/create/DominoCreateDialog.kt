/*
 * Shows the domino create dialog, where the user picks a game mode and a bet and then creates the
 * game for the current room. onViewCreated applies the "extra_game_type" argument to the view
 * model and fills the mode picker. initBets ties the bets view to the view model's bet options and
 * to the wallet balance. createGame submits the chosen settings and closes the dialog on success.
 * All choices go through a DominoViewModel scoped to the activity, so the host activity and its
 * other fragments see the same mode and bet.
 */
package com.lanlatix.weparty.domino.dialog.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.domino.viewmodel.DominoViewModel
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameMode
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView
import com.lanlatix.weparty.module.weldadex.widget.ChooseModeView
import domino.result.binding.DominoBetModeBinding
import platform.ApiResult

/**
 * "/domino/create_dialog": the room manager picks the domino game's mode and bet (the bets of the
 * game type from the game platform, the coins he has beside them) and creates the room's game;
 * the argument "extra_game_type" gives the game type.
 */
class DominoCreateDialog : BaseDialogFragment(R.layout.dialog_domino_create) {

    /**
     * Scoped to the activity, so the choices made here stay after the dialog closes.
     */
    private val dominoViewModel by activityViewModels<DominoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DominoBetModeBinding.bind(view)
        // With no arguments the type stays unchanged. A Bundle without the key returns 0 from
        // getInt, and that 0 goes to fromValue. The type is set before the bets view reads its
        // options, because setGameType reloads the bets kept for that type.
        DominoGameType.fromValue(arguments?.getInt("extra_game_type"))?.let { dominoViewModel.setGameType(it) }
        binding.titleBar.setTitle(ResourceUtils.getString(R.string.game_domino), "", ::dismiss)
        @Suppress("UNCHECKED_CAST")
        val modeView = binding.modeView as ChooseModeView<DominoGameMode>
        // The trailing lambda gets the picked mode. Each mode has its own options and chosen bet,
        // so the bets view is moved to the new mode's index.
        modeView.setupMode(ResourceUtils.getString(R.string.game_create_select_mode), { dominoViewModel.getGameMode() }) {
            dominoViewModel.setGameMode(it)
            modeView.refresh()
            binding.betsView.setBetsCoinsIndex(dominoViewModel.getCurrentIndex())
        }
        // Classic is the only mode offered.
        modeView.setModeList(listOf(ChooseModeView.ChooseModeItemTextDate(DominoGameMode.CLASSIC, ResourceUtils.getString(R.string.game_classic_mode))))
        initBets(binding.betsView)
    }

    /**
     * The view pulls options through the callback, and each index it reports is saved as the
     * current mode's bet. Example: options [100, 500, 1000] at index 2 store 1000. An index past
     * the end returns the list and stores nothing.
     */
    private fun initBets(betsView: ChooseBetsView) {
        // The view asks for the bets on each step; the one it stands on is the mode's bet.
        betsView.betsCoinsCallback = { index ->
            val options = dominoViewModel.getBetCoinOptions()
            options.getOrNull(index)?.let { dominoViewModel.setBetCoin(dominoViewModel.getGameMode(), it) }
            options
        }
        // Uses the locally kept bets first, so the view has a position before the server answers.
        betsView.setBetsCoinsIndex(dominoViewModel.getCurrentIndex())
        // getBetCoins starts the fetch. After a success the options may have changed, so the index
        // is worked out again. A kept bet that is missing from the new list gives index 0.
        dominoViewModel.getBetCoins().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) betsView.setBetsCoinsIndex(dominoViewModel.getCurrentIndex())
        }
        // createView may return null, and then no balance is shown. A failed balance shows as 0.
        WalletModule.createView(requireActivity())?.let { wallet ->
            wallet.balanceLiveData().observe(viewLifecycleOwner) { result ->
                betsView.setCurrentSurplusBets((result as? ApiResult.Success)?.value ?: 0L)
            }
            // Refreshes after observing, so the new balance reaches the observer.
            wallet.refreshBalance()
        }
        betsView.setConfirmClickListener(::createGame)
    }

    private fun createGame() {
        // If there is no room id, or it is not a number, nothing happens and the dialog stays
        // open.
        val roomId = RoomModule.getRoomId()?.toLongOrNull() ?: return
        dominoViewModel.createMelsaLor(roomId).observe(viewLifecycleOwner) {
            // Only a success closes the dialog. A failure is shown as a toast so the user can try
            // again.
            if (it is ApiResult.Success) dismiss() else ToastHelper.showFailureResult(it)
        }
    }
}
