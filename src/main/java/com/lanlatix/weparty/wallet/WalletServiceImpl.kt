/*
 * Implements the wallet module service mostly by forwarding calls to walletManager, payManager and
 * WalletLocalService. Only showCurrencyDialog makes a decision: it picks a message, a button text
 * and a positive action from the currency, then shows a cancelable CommonDialog. Balances come
 * from walletManager, payments and activity results go to payManager, and processCode and getTag
 * write and read one stored preference value.
 */
package com.lanlatix.weparty.wallet

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.payment.model.ProductInfo
import app.selectable.TypedItem
import coin.purchase.PurchaseCoinEvent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.wallet.IWalletService
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.datasource.local.WalletLocalService
import com.lanlatix.weparty.wallet.manager.walletManager
import com.lanlatix.weparty.wallet.pay.payManager
import com.lanlatix.weparty.wallet.view.floatview.PurchaseCoinFloatView
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModel
import com.lanlatix.weparty.wallet.viewmodel.WalletViewModelFactory
import platform.ApiResult
import wallet.WalletSource

class WalletServiceImpl : IWalletService {

    /**
     * Returns this same instance, so callers holding the interface reach this implementation
     * directly.
     */
    override fun getService(): IWalletService = this

    private fun rechargeWallet(currency: Currency) {
        walletManager.showWalletRechargeDialog(currency)
    }

    override fun showCurrencyDialog(activity: Activity, fragmentManager: FragmentManager, currency: Currency) {
        // Defaults to opening the recharge dialog for the given currency, and only the GameCoins
        // branch replaces it.
        var positiveUnit: () -> Unit = { rechargeWallet(currency) }
        val content: CharSequence
        val buttonText: String
        when (currency) {
            Currency.Coin -> {
                content = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_gold_coin_not_enough_dialog_msg)
                buttonText = ResourceUtils.getString(R.string.wallet_recharge_btn_text)
            }
            Currency.GameCoins -> {
                content = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_game_coin_not_enough_dialog_msg)
                buttonText = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_exchange)
                // Game coins get an exchange button that opens the wallet route instead of the
                // recharge dialog.
                positiveUnit = { openWalletPage(activity) }
            }
            else -> {
                content = ""
                buttonText = ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_confirm)
            }
        }

        // Any currency other than Coin or GameCoins arrives here with an empty message, so no
        // dialog is shown.
        if (content.isEmpty()) {
            return
        }
        CommonDialog.CommonDialogBuilder().setMessage(content).setPositiveText(buttonText)
            .setPositiveListener(positiveUnit)
            .setCancelable(true)
            .build()
            .show(fragmentManager)
    }

    override fun reset() {
        walletManager.fetchCurrency()
    }

    override fun refresh() {
        walletManager.clear()
    }

    override fun init() {
        walletManager.init()
    }

    override fun getBalance(currency: Currency): Long {
        return walletManager.getCurrencyBalance(currency)
    }

    /**
     * This is the suspending counterpart of getBalance, and the count comes back wrapped in an
     * ApiResult rather than as a bare Long.
     */
    override suspend fun queryBalance(currency: Currency): ApiResult<Long> {
        return walletManager.getCurrencyCount(currency)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        payManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLogout() {
        payManager.onLogout()
    }

    /**
     * orderId may be null, and it is passed to payManager unchanged along with the product.
     */
    override suspend fun openPayment(activity: Activity, productInfo: ProductInfo, orderId: String?): ApiResult<Any> {
        return payManager.openPayment(activity, productInfo, orderId)
    }

    override fun createFloatView(data: TypedItem): BaseFloatView {
        // The cast assumes data is a PurchaseCoinEvent, and any other TypedItem makes it throw
        // ClassCastException.
        return PurchaseCoinFloatView(data as PurchaseCoinEvent)
    }

    override fun processCode(code: String) {
        // Writes the code to the preference that getTag reads back.
        WalletLocalService.lastPayChannelCountry = code
    }

    override fun getTag(): String {
        return WalletLocalService.lastPayChannelCountry
    }

    override fun showRechargeDialog(activity: Activity, fragmentManager: FragmentManager) {
        walletManager.showWalletRechargeDialog(activity, fragmentManager)
    }

    override fun createView(owner: ViewModelStoreOwner): WalletSource {
        // ViewModelProvider returns the same WalletViewModel for a given owner while its store
        // lives, and it calls WalletViewModelFactory only when none exists yet.
        return ViewModelProvider(owner, WalletViewModelFactory()).get(WalletViewModel::class.java)
    }

    private fun openWalletPage(activity: Activity) {
        Router.navigate(activity, "/wallet")
            .putExtra("extra_tab", 2)
            .open()
    }
}
