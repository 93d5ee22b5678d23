/*
 * Keeps the signed-in user's wallet balances in memory and gives the rest of the app one place to
 * call the wallet HTTP service. At construction it subscribes to three pushed events and to the
 * recharge-package global config. Balance fetches and balance pushes both pass through
 * updateCurrencyBalances, which writes the cache and tells WalletListener subscribers what was
 * reported. Purchase-coin pushes go into a queue and are shown as float views one at a time, each
 * removal triggering the next. The two recharge-dialog methods open either a routed package dialog
 * or the wallet page, depending on a flag taken from config and refreshed whenever the app returns
 * to the foreground.
 */
package com.lanlatix.weparty.wallet.manager

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.network.response.BaseResponse
import app.payment.model.GetUserCurrencyRes
import app.payment.model.GoldDiamondConfigInfo
import app.payment.model.GoldGameCoinsConfigInfo
import app.payment.model.PayerMaxOrderStatus
import app.payment.model.UserChargeNotify
import app.payment.model.UserCoinConsumeRecordInfo
import app.payment.model.UserCurrencyRecordInfo
import app.payment.model.UserDiamondRecordInfo
import app.payment.model.UserPurchaseCoinNotify
import app.payment.model.UserRechargeRecordInfo
import coin.purchase.PurchaseCoinEvent
import platform.ApiResult
import platform.ServerError
import wallethttp.WalletHttpService
import floatview.BaseViewModel
import listener.WalletListener
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ForegroundListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.addNetworkStateListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.view.floatview.PurchaseCoinFloatView
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

internal class WalletManager : BaseFrame<WalletListener>(), IWalletManager, ForegroundListener, GlobalConfigListener{

    private val walletHttpService : WalletHttpService by lazy {
        App.instance.networkService.getService(WalletHttpService::class.java)
    }

    /**
     * Written from push callbacks and fetch coroutines, hence a concurrent map. Holds only
     * currencies that Currency.fromValue recognises, and is emptied by clear().
     */
    val currencyBalances = ConcurrentHashMap<Currency, Long>()
    /**
     * True while the GLOBAL_RECHARGE_PACKAGE config list is non-empty; both
     * showWalletRechargeDialog overloads read it to choose the package dialog over the wallet
     * page.
     */
    var hasRechargePackage = false
    /**
     * Set in showNextPurchaseNotice and reset only in the float view's self-removed callback, so
     * at most one purchase-coin notice is on screen.
     */
    private var noticeShowing = false
    // Purchase-coin notices waiting to be shown, one at a time.
    private var pendingPurchaseNotices = LinkedList<UserPurchaseCoinNotify>()
    private val floatViewFactory: BaseViewModel by lazy {
        BaseViewModel()
    }
    /**
     * accept rejects null payloads, so onEvent always receives data; pushed balances take the same
     * update path as fetched ones.
     */
    val currencyNotifyListener = object : EventListener<GetUserCurrencyRes>{
        override fun accept(data: GetUserCurrencyRes?): Boolean {
            return data != null
        }

        override fun onEvent(data: GetUserCurrencyRes) {
            updateCurrencyBalances(data)
        }

        override fun getEventKey(): String {
            return "CURRENCY_NOTIFY"
        }
    }
    private val merchantImListener = object : EventListener<UserPurchaseCoinNotify> {
        override fun getEventKey(): String = "MERCHANT_IM"

        override fun accept(data: UserPurchaseCoinNotify?): Boolean {
            return data != null
        }

        override fun onEvent(data: UserPurchaseCoinNotify) {
            handlePurchaseCoinNotify(data)
        }
    }

    /**
     * Only charges for the current uid reach listeners; notices for any other uid are dropped in
     * accept.
     */
    private val userChargeNotify = object : EventListener<UserChargeNotify>{
        override fun accept(data: UserChargeNotify?): Boolean {
            return data != null && data.uid == ProfileModule.getCurrentUid()
        }

        override fun onEvent(data: UserChargeNotify) {
            notifyListeners { it.onUserChargeNotify(data) }
        }

        override fun getEventKey(): String = "URI_COIN_CHARGE_NOTIFY"
    }

    /**
     * The config listener is registered before the cached list is read, so hasRechargePackage is
     * set even when the config arrived before this manager was built.
     */
    init {
        addNetworkStateListener(this)
        App.instance.networkService.subscribe(currencyNotifyListener)
        App.instance.networkService.subscribe(merchantImListener)
        App.instance.networkService.subscribe(userChargeNotify)
        getGlobalConfigManager().run {
            addConfigListener(GlobalConfigType.GLOBAL_RECHARGE_PACKAGE, this@WalletManager)
            // With no cached list, hasRechargePackage stays false until onConfigGet runs.
            getConfigList(GlobalConfigType.GLOBAL_RECHARGE_PACKAGE)?.let {
                onConfigGet(GlobalConfigType.GLOBAL_RECHARGE_PACKAGE, it)
            }
        }
    }

    override fun fetchCurrency() {
        // The result is discarded; only the side effect of getCurrency on the cache and listeners
        // matters.
        launch { getWalletInfo() }
    }

    override fun getCurrencyBalance(currency: Currency): Long {
        // Currencies never reported, or any currency after clear(), read as 0.
        return currencyBalances[currency] ?: 0L
    }

    override suspend fun getGiftRecords(): ApiResult<BaseResponse<List<UserDiamondRecordInfo>>> {
        return walletHttpService.getGiftRecords()
    }

    override suspend fun getBillPage(page: Int, pageSize: Int): ApiResult<BaseResponse<List<UserCurrencyRecordInfo>>> {
        return walletHttpService.getBillPage(page, pageSize)
    }

    override suspend fun getCurrencyCount(currency: Currency): ApiResult<Long> {
        val result = getCurrency(currency.value.toString())
        return when (result) {
            is ApiResult.Success -> {
                val currencyInfo = result.data.currencyInfo
                // Only the first entry is used and an empty list gives 0; getCurrency has already
                // updated the cache by this point.
                val value = if (currencyInfo.isNotEmpty()) currencyInfo[0].currencyValue else 0L
                ApiResult.Success(value)
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun getWithdrawList(): ApiResult<BaseResponse<List<UserCoinConsumeRecordInfo>>> {
        return walletHttpService.getWithdrawList()
    }

    override suspend fun checkThirdPayOpen(uid: Int, pwd: String): ApiResult<Boolean> {
        val result = walletHttpService.checkThirdPayOpen(uid, pwd)
        if (result is ApiResult.Success) {
            val data = result.data.data
            // True only when the payload is non-null and non-empty; a null payload gives false
            // rather than a failure.
            return ApiResult.Success(!data.isNullOrEmpty())
        }
        // Any failure, including the original error, is replaced by a generic ServerError.
        return ApiResult.Failure(ServerError())
    }

    override suspend fun getWalletInfo(): ApiResult<GetUserCurrencyRes> {
        // Both currencies are requested in one call by joining their values with a comma, so one
        // response refreshes both balances.
        return getCurrency("${Currency.Coin.value},${Currency.Diamond.value}")
    }

    override fun showWalletRechargeDialog(activity: Activity, fragmentManager: FragmentManager) {
        // Runs on the UI dispatcher because it shows a fragment or starts navigation.
        launch(Dispatcher.getUIDispatcher()) {
            if (hasRechargePackage) {
                // If the route returns no dialog, nothing is shown; there is no fallback to the
                // wallet page.
                val controlDialog = Router.getFragment("/operation/recharge_package") as BaseDialogFragment?
                controlDialog?.let {
                    val bundle = Bundle().apply {
                        putInt("extra_source", 5)
                    }
                    it.arguments = bundle
                    it.show(fragmentManager)
                }
            } else {
                // Unlike the currency overload, no extra_tab is passed.
                Router.build(activity, "/wallet").start()
            }
        }
    }

    override suspend fun getCoinDetails(): ApiResult<BaseResponse<List<UserCurrencyRecordInfo>>> {
        return walletHttpService.getCoinDetails()
    }

    override suspend fun getRechargeList(): ApiResult<BaseResponse<List<UserRechargeRecordInfo>>> {
        return walletHttpService.getRechargeList()
    }

    override suspend fun getUserChargeNotify(chargeFromIds: List<Int>, chineseTabId: Long): ApiResult<List<UserChargeNotify>> {
        // The service takes chineseTabId first, the reverse of this method's parameter order.
        val result = walletHttpService.getUserChargeNotify(chineseTabId, chargeFromIds)
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data.data
                // A success with a null payload becomes a CommonDataNullError failure, so callers
                // only see non-null lists.
                if (data != null) ApiResult.Success(data) else ApiResult.Failure(CommonDataNullError())
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun getConsumptionHistory(page: Long): ApiResult<BaseResponse<List<GoldDiamondConfigInfo>>> {
        return walletHttpService.getConsumptionHistory(page = page)
    }

    override suspend fun getTransactionDetail(page: Long): ApiResult<BaseResponse<List<GoldGameCoinsConfigInfo>>> {
        return walletHttpService.getTransactionDetail(page)
    }

    override suspend fun queryPayerMaxOrder(orderId: String): ApiResult<PayerMaxOrderStatus> {
        val result = walletHttpService.queryPayerMaxOrder(orderId)
        if (result is ApiResult.Success) {
            return ApiResult.Success(result.data.data!!)
        }
        // Failure details are dropped in favour of a ServerError.
        return ApiResult.Failure(ServerError())
    }

    override fun showWalletRechargeDialog(currency: Currency) {
        launch(Dispatcher.getUIDispatcher()) {
            // Wallet tab to open for the requested currency.
            val defaultTab = when (currency) {
                // For example, GameCoins opens tab 2, Diamond tab 1, and Coin or any other
                // currency tab 0.
                Currency.GameCoins -> 2
                Currency.Diamond -> 1
                else -> 0
            }
            val currentActivity = AppUtil.getTopActivity()
            // Returns without showing anything when the top activity is missing or not a
            // FragmentActivity.
            val activity = currentActivity as? FragmentActivity ?: return@launch
            if (hasRechargePackage) {
                val controlDialog = Router.getFragment("/operation/recharge_package") as BaseDialogFragment?
                controlDialog?.let {
                    val bundle = Bundle().apply {
                        putInt("extra_source", 5)
                    }
                    it.arguments = bundle
                    it.show(activity.supportFragmentManager)
                }
            } else {
                Router.build(activity, "/wallet")
                    .withInt("extra_tab", defaultTab)
                    .start()
            }
        }
    }

    private suspend fun getCurrency(type: String): ApiResult<GetUserCurrencyRes> {
        val result = walletHttpService.getCurrency(type)
        return when (result) {
            is ApiResult.Success -> {
                val value = result.data.data!!
                // The cache is updated and listeners notified before the caller gets the result,
                // so both see the same values.
                updateCurrencyBalances(value)
                ApiResult.Success(value)
            }
            is ApiResult.Failure -> result
        }
    }

    private fun updateCurrencyBalances(userCurrencyRes: GetUserCurrencyRes) {
        // A response for any uid other than the current one changes nothing and notifies no one.
        if (userCurrencyRes.uid != ProfileModule.getCurrentUid()) return
        val diff = HashMap<Currency, Long>()
        userCurrencyRes.currencyInfo.forEach { info ->
            Currency.fromValue(info.currencyType)?.let { currency ->
                val balance = info.currencyValue
                currencyBalances[currency] = balance
                // diff holds every recognised currency in the response, even if its value is
                // unchanged, so listeners get reported balances, not deltas.
                diff[currency] = balance
            }
        }
        // Nothing is sent when the response held no recognised currency.
        if (diff.isNotEmpty()) {
            notifyCurrencyChanged(diff)
        }
    }

    override suspend fun confirmOrder(orderNumber: Long): ApiResult<BaseResponse<Any>> {
        return walletHttpService.confirmOrder(orderNumber)
    }

    override suspend fun cancelOrder(orderNumber: Long): ApiResult<BaseResponse<Any>> {
        return walletHttpService.cancelOrder(orderNumber)
    }

    private fun notifyCurrencyChanged(changed: Map<Currency, Long>) {
        notifyListeners { it.onCurrencyChanged(changed) }
    }

    override fun clear() {
        // Only balances are reset; hasRechargePackage and queued purchase notices are kept.
        currencyBalances.clear()
    }

    override fun init() {
    }

    private fun showPurchaseCoinNotice(notify: UserPurchaseCoinNotify) {
        launch(Dispatcher.getUIDispatcher()) {
            // The removal callback is attached before the view is added; the chain stops and adds
            // nothing if no view is created or it is not a PurchaseCoinFloatView.
            floatViewFactory.createFloatView(PurchaseCoinEvent(2, notify))?.also {
                it.setOnSelfRemovedCallback {
                    // When the shown notice removes itself, the flag is cleared and the next
                    // queued notice, if any, is shown.
                    launch {
                        noticeShowing = false
                        showNextPurchaseNotice()
                    }
                }
            }?.let {
                it as? PurchaseCoinFloatView
            }?.let {
                WindowManagerProxy.getInstance().addView(it)
            }
        }
    }

    private fun handlePurchaseCoinNotify(notify: UserPurchaseCoinNotify) {
        launch {
            // Queued inside launch, like the reset in the removal callback, so queue and flag
            // changes happen in this manager's coroutines; if a notice is showing, this one waits
            // for the removal callback.
            pendingPurchaseNotices.add(notify)
            showNextPurchaseNotice()
        }
    }

    private fun showNextPurchaseNotice() {
        // Returns while a notice is on screen; the queue is drained one item per removal.
        if (noticeShowing) return
        val nextNotice = pendingPurchaseNotices.poll() ?: return
        noticeShowing = true
        showPurchaseCoinNotice(nextNotice)
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        // Balances and recharge config are refreshed only on entering the foreground; going to the
        // background does nothing.
        if (isForeground) {
            fetchCurrency()
            refreshRechargeConfig()
        }
    }

    fun refreshRechargeConfig() {
        launch {
            getGlobalConfigManager().observeConfigList(true, GlobalConfigType.GLOBAL_RECHARGE_PACKAGE)
        }
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_RECHARGE_PACKAGE) {
            // Other config types are ignored; an empty list turns the package dialog off.
            hasRechargePackage = config.isNotEmpty()
        }
    }
}
