/*
 * Connects a ChooseBetsView to the game view model and the wallet balance. onCreate installs the
 * selection callback, observes game-mode and balance changes, then loads bet coins and refreshes
 * the balance. After each successful bet-coin load, the view selects the current fee's position
 * among the available modes.
 */
package com.lanlatix.weparty.oblanex.comp

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.module.weldadex.oblanex.OblanexModule
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView
import com.lanlatix.weparty.module.wallet.WalletModule
import oblanex.IOblanexViewModel
import platform.ApiResult
import com.lanlatix.frame.base.createLazy
import wallet.WalletSource

class BetsChooseComp(lifecycleOwner: LifecycleOwner, private val chooseBetsView: ChooseBetsView) :
    ViewComponent(lifecycleOwner) {

    private val oblanexViewModel: IOblanexViewModel? by createLazy {
        OblanexModule.createViewModel(requireHostActivity())
    }

    private val walletViewModel: WalletSource? by createLazy {
        WalletModule.createView(requireHostActivity())
    }

    private fun observeViewModels() {
        oblanexViewModel?.gameModeData?.observe(viewLifecycleOwner) {
            fetchBetCoins()
        }
        walletViewModel?.balanceLiveData()?.observe(viewLifecycleOwner) {
            // Any result other than a successful one shows a balance of 0.
            chooseBetsView.setCurrentSurplusBets((it as? ApiResult.Success<Long>)?.data ?: 0L)
        }
    }

    private fun fetchBetCoins() {
        oblanexViewModel?.getBetCoins()?.observe(viewLifecycleOwner) {
            if (it !is ApiResult.Success) {
                return@observe
            }
            val modes = oblanexViewModel?.getAvailableModes() ?: return@observe
            val index: Int = modes.indexOf(oblanexViewModel?.currentGameFee())
            // Example: with modes [100, 500, 1000] and a current fee of 500, index 1 is selected;
            // a fee missing from the list selects index 0.
            chooseBetsView.setBetsCoinsIndex(if (index == -1) 0 else index)
        }
    }

    private fun loadData() {
        fetchBetCoins()
        walletViewModel?.refreshBalance()
    }

    private fun bindBetsCallback() {
        // Out-of-range indexes change nothing. The callback always returns the current mode list,
        // or an empty list when there is no view model.
        chooseBetsView.betsCoinsCallback = { index ->
            val modes = oblanexViewModel?.getAvailableModes() ?: emptyList()
            if (index >= 0 && index < modes.size) {
                val coins = modes[index]
                // The chosen coin value is stored as the fee for the current game mode.
                oblanexViewModel?.let { it.setGameFee(it.getGameMode(), coins) }
            }
            modes
        }
    }

    override fun onCreate() {
        super.onCreate()
        bindBetsCallback()
        observeViewModels()
        loadData()
    }
}
