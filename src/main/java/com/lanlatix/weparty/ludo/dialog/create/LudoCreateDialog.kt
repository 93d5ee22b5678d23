package com.lanlatix.weparty.ludo.dialog.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.ludo.comp.ModeSelectComp
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameMode
import com.lanlatix.weparty.module.weldadex.ludo.data.LudoGameType
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView
import com.lanlatix.weparty.module.weldadex.widget.ChooseModeView
import com.lanlatix.weparty.module.weldadex.widget.TitleBarView
import platform.ApiResult

/**
 * "/ludo/create_dialog": the room manager picks the ludo game's mode ([ModeSelectComp]) and bet
 * (the bets of the game type and mode from the game platform, the coins he has beside them) and
 * creates the room's game; the argument "extra_game_type" gives the game type (a team game is
 * titled and offered as one).
 */
class LudoCreateDialog : BaseDialogFragment(R.layout.dialog_room_game_ludo_create) {

    private val ludoViewModel by activityViewModels<LudoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LudoGameType.findByType(arguments?.getInt("extra_game_type"))?.let { ludoViewModel.setGameType(it) }
        val title = if (ludoViewModel.gameType == LudoGameType.TEAM) R.string.game_hub_ludo_team else R.string.game_ludo
        view.findViewById<TitleBarView>(R.id.title_bar).setTitle(ResourceUtils.getString(title), "", ::dismiss)
        val betsView = view.findViewById<ChooseBetsView>(R.id.choose_bets)
        @Suppress("UNCHECKED_CAST")
        ModeSelectComp(this, view.findViewById<ChooseModeView<*>>(R.id.choose_mode) as ChooseModeView<LudoGameMode>).attach()
        // The view asks for the bets on each step; the one it stands on is the mode's bet.
        betsView.betsCoinsCallback = { index ->
            val options = ludoViewModel.getBetCoinOptions()
            options.getOrNull(index)?.let { ludoViewModel.setBetCoin(ludoViewModel.getGameMode(), it) }
            options
        }
        val showBet = { betsView.setBetsCoinsIndex(ludoViewModel.getBetCoinOptions().indexOf(ludoViewModel.getBetCoin()).coerceAtLeast(0)) }
        showBet()
        ludoViewModel.gameModeData.observe(viewLifecycleOwner) { showBet() }
        ludoViewModel.getBetCoins().observe(viewLifecycleOwner) { if (it is ApiResult.Success) showBet() }
        WalletModule.createView(requireActivity())?.let { wallet ->
            wallet.balanceLiveData().observe(viewLifecycleOwner) { result ->
                betsView.setCurrentSurplusBets((result as? ApiResult.Success)?.value ?: 0L)
            }
            wallet.refreshBalance()
        }
        betsView.setConfirmClickListener(::createGame)
    }

    private fun createGame() {
        val roomId = RoomModule.getRoomId()?.toLongOrNull() ?: return
        ludoViewModel.createMelsaLor(roomId).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) dismiss() else ToastHelper.showFailureResult(it)
        }
    }
}
