/*
 * Binds a bet-choosing view to the uno and wallet view models of the host activity. On create, it
 * sets the view's pick callback, observes game-mode and balance changes, and then requests the bet
 * options and a balance refresh. Each game-mode change fetches the bet options again and
 * re-selects the stored bet in the view.
 */
package com.lanlatix.weparty.uno.comp

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.module.weldadex.uno.UnoModule
import com.lanlatix.weparty.module.weldadex.widget.ChooseBetsView
import com.lanlatix.weparty.module.wallet.WalletModule
import platform.ApiResult

/**
 * 下注
 */
class BetsChooseComp(lifecycleOwner: LifecycleOwner,
    private val chooseBetsView: ChooseBetsView) : ViewComponent(lifecycleOwner) {

    private val unoViewModel by lazy {
        UnoModule.obtainViewModel(requireHostActivity())
    }

    private val walletViewModel by lazy {
        WalletModule.createView(requireHostActivity())
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        observeViewModel()
        refreshBetCoinsAndBalance()
    }
    private fun observeViewModel() {
        unoViewModel?.gameModeData?.observe(viewLifecycleOwner) {
            getBetCoins()
        }
        // Any balance result that is not a success is shown as 0 remaining.
        walletViewModel?.balanceLiveData()?.observe(viewLifecycleOwner) { result ->
            chooseBetsView.setCurrentSurplusBets((result as? ApiResult.Success)?.value ?: 0)
        }
    }

    private fun getBetCoins() {
        unoViewModel?.getBetCoins()?.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                unoViewModel?.getBetCoinOptions()?.let { data ->
                    val betCoinValue = unoViewModel?.getBetCoin()
                    val index = data.indexOf(betCoinValue)
                    // A stored bet missing from the options falls back to the first one. For
                    // example, a stored bet of 500 with options [100, 200] selects index 0.
                    val betsCoinsIndex = if (index == -1) 0 else index
                    chooseBetsView.setBetsCoinsIndex(betsCoinsIndex)
                }
            }
        }
    }

    private fun refreshBetCoinsAndBalance() {
        getBetCoins()
        walletViewModel?.refreshBalance()
    }

    private fun initViews() {
        // The pick is saved under the current game mode only if the index is in range. The
        // callback always returns the option list, which is empty when there is no view model.
        chooseBetsView.betsCoinsCallback = { index ->
            val betCoins = unoViewModel?.getBetCoinOptions() ?: emptyList()
            if (index in betCoins.indices) {
                val betCoin = betCoins[index]
                unoViewModel?.let { viewModel -> viewModel.setBetCoin(viewModel.getGameMode(), betCoin) }
            }
            betCoins
        }
    }

}
