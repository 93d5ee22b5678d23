package com.lanlatix.weparty.room.game.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView
import com.lanlatix.weparty.module.weldadex.widget.TitleBarView
import com.lanlatix.weparty.zalvovo.data.Game
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * A room game's create dialog, as the play center opens it (its argument "extra_game_type" gives
 * the game type): the room manager picks the bet among the game mode's bets (the game platform's,
 * else the game's own) with the coins he has beside them, and creates the room's game.
 */
abstract class MelsaLorCreateDialog(private val game: Game, @StringRes private val title: Int) :
    BaseDialogFragment(R.layout.dialog_game_create) {

    private var bets: List<Int> = emptyList()
    private var betCoin = 0

    protected val gameType: Int
        get() = arguments?.getInt("extra_game_type") ?: 1

    /** The game mode's bets when the game platform gives none. */
    protected abstract fun defaultBets(): List<Int>

    protected abstract val gameMode: Int

    /** Creates the room's game with the chosen bet. */
    protected abstract suspend fun create(gameFee: Int, roomId: Long): ApiResult<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleBarView>(R.id.title_bar).setTitle(ResourceUtils.getString(title), "", ::dismiss)
        val betsView = view.findViewById<ChooseBetsView>(R.id.choose_bets)
        bets = defaultBets()
        // The view asks for the bets on each step; the one it stands on is the bet.
        betsView.betsCoinsCallback = { index ->
            bets.getOrNull(index)?.let { betCoin = it }
            bets
        }
        betsView.setBetsCoinsIndex(0)
        viewLifecycleOwner.lifecycleScope.launch {
            GameModule.fetchGameRankings(game, gameType)[gameType]?.get(gameMode)?.takeIf { it.isNotEmpty() }?.let {
                bets = it
                betsView.setBetsCoinsIndex(0)
            }
        }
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
        viewLifecycleOwner.lifecycleScope.launch {
            val result = create(betCoin, roomId)
            if (result is ApiResult.Success) dismiss() else ToastHelper.showFailureResult(result)
        }
    }
}
