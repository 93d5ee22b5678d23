/*
 * Backs the wallet screens with one observable holder per piece of wallet state: coin, diamond and
 * game-coin balances, recharge products, exchange configs and several record lists. Each load
 * method launches a coroutine in viewModelScope, asks walletManager, payManager or another module,
 * and posts the result to its holder, which a matching getter exposes as read-only LiveData. Some
 * calls instead return a fresh ObservableLiveData per call, so each caller observes only its own
 * request. The instance subscribes to walletManager when created and unsubscribes in onCleared,
 * and pushed currency changes overwrite the same balance holders the refresh methods fill.
 */
package com.lanlatix.weparty.wallet.viewmodel

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.level.log.ToastHelper
import app.network.ErrorMapper
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.stat.PayStatEvent
import com.lanlatix.weparty.wallet.stat.PayStatMapper
import wallethttp.platformCode
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chargenotify.ChargeNotifyListener
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.lanlatix.weparty.wallet.manager.walletManager
import com.lanlatix.weparty.wallet.pay.payManager
import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import app.locale2.CountryCodeResolver
import app.ui.utils.getOrNull
import app.ui.utils.isSuccess
import platform.ApiResult as Result
import platform.ServerError
import wallet.WalletSource
import app.payment.model.GetUserCurrencyRes
import app.payment.model.GoldDiamondConfigInfo
import app.payment.model.GoldGameCoinsConfigInfo
import app.payment.model.PayerMaxOrderStatus
import app.payment.model.ProductInfo
import app.payment.model.UserChargeNotify
import app.payment.model.UserCoinConsumeRecordInfo
import app.payment.model.UserCurrencyRecordInfo
import app.payment.model.UserDiamondRecordInfo
import app.payment.model.UserRechargeRecordInfo

/**
 * Serves as the wallet data source, the charge-notify listener and the global-config listener at
 * once, so pushed balance changes, charge notifications and config values all land in this one
 * object.
 */
class WalletViewModel : BaseViewModel(), WalletSource, ChargeNotifyListener, GlobalConfigListener {
    /**
     * Fields are typed as LiveData so callers can only observe them, while updateLiveData below
     * writes them through a cast.
     */
    private val payChannelInfo: LiveData<Result<GetUserCurrencyRes>> = MutableLiveData()
    private val coinBalance: LiveData<Result<Long>> = MutableLiveData()
    private val diamondBalance: LiveData<Result<Long>> = MutableLiveData()
    private val gameCoinBalance: LiveData<Result<Long>> = MutableLiveData()
    private val rechargeProducts: LiveData<Result<List<ProductInfo>>> = MutableLiveData()
    private val thirdPayOpen: LiveData<Result<Boolean>> = MutableLiveData()
    private val exchangeEnabled: LiveData<Result<Boolean>> = MutableLiveData()
    private val rechargeChannels: LiveData<Result<List<GoldDiamondConfigInfo>>> = MutableLiveData()
    /**
     * Each diamond record is paired with its sender's profile and its gift's icon URL; either may
     * be null when the lookup fails or the id is not positive.
     */
    private val diamondRecords: LiveData<Result<List<Triple<UserDiamondRecordInfo, UserInfo?, String?>>>> = MutableLiveData()
    private val rechargeRecords: LiveData<Result<List<UserRechargeRecordInfo>>> = MutableLiveData()
    private val coinConsumeRecords: LiveData<Result<List<UserCoinConsumeRecordInfo>>> = MutableLiveData()
    private val luckyEntranceVisible: LiveData<Boolean> = MutableLiveData()
    /**
     * Unlike its neighbours this holder is built as an EventLiveData.
     */
    private val diamondTransferConfigs: LiveData<Result<List<GoldGameCoinsConfigInfo>>> = EventLiveData()
    private val luckyCoinsEnabled: LiveData<Result<Boolean>> = MutableLiveData()
    private val gameCoinsRecords: LiveData<Result<List<UserCurrencyRecordInfo>>> = MutableLiveData()
    private val luckyCoinsHistory: LiveData<Result<List<UserCurrencyRecordInfo>>> = MutableLiveData()

    /**
     * Casts the receiver back to MutableLiveData and hands it to the two-argument updateLiveData;
     * the cast only succeeds when the receiver's runtime class is a MutableLiveData.
     */
    private fun <T> LiveData<T>.updateLiveData(value: T) = updateLiveData(this as MutableLiveData<T>, value)

    init {
        // Registers for walletManager callbacks such as onCurrencyChanged; onCleared removes the
        // same listener so the manager does not keep the cleared ViewModel.
        walletManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        walletManager.removeListener(this)
    }

    override fun refreshGifts() {
        // Refreshes the coin balance; giftLiveData hands out the same holder, so onCurrencyChanged
        // pushes for Coin reach those observers too.
        viewModelScope.launch {
            val result = walletManager.getCurrencyCount(Currency.Coin)
            coinBalance.updateLiveData(result)
        }
    }

    override fun giftLiveData(): LiveData<Result<Long>> {
        return coinBalance
    }

    fun getPayChannelInfo(): LiveData<Result<GetUserCurrencyRes>> {
        return payChannelInfo
    }

    // 拿我的币种列表
    fun getMyCurrencyList(){
        // The wallet info result is posted as is, including failures.
        viewModelScope.launch {
            payChannelInfo.updateLiveData(walletManager.getWalletInfo())
        }
    }

    fun getRechargeProducts(): LiveData<Result<List<ProductInfo>>> {
        return rechargeProducts
    }

    fun loadRechargeList(channel: PayChannel) {
        viewModelScope.launch {
            val result = payManager.getRechargeList(channel)
            rechargeProducts.updateLiveData(result)
        }
    }

    fun buyProduct(activity: Activity, productInfo: ProductInfo): LiveData<Result<Any>> {
        // Creates a private holder for this purchase and lets the three-argument overload fill it.
        return ObservableLiveData<Result<Any>>().also { liveData ->
            buyProduct(activity, productInfo, liveData)
        }
    }

    /**
     * 购买商品
     */
    fun buyProduct(activity: Activity, productInfo: ProductInfo, liveData: ObservableLiveData<Result<Any>>) {
        // The three-argument overload lets the caller supply its own holder; only a Success or
        // Failure result is posted to it.
        viewModelScope.launch {
            // 调用内购api
            val payRet = payManager.buyProduct(activity, productInfo, null)
            if (payRet is Result.Success) {
                // 充值成功，清理缓存
                walletManager.clear()

                ToastHelper.postToastRes(R.string.wallet_buy_success, Toast.LENGTH_SHORT)
                // 充值成功，需要更新充值列表
                val channel = PayChannel.fromValue(productInfo.channel)
                // fromValue returns null for a channel it does not map; only the list reload is
                // skipped, while the toast, stat event and liveData update still run.
                channel?.let {
                    loadRechargeList(it)
                }
                // 上报结果
                PayStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    btn.put(PayStatEvent.Btn.RECHARGE)
                    payChannel.put(PayStatMapper.map(productInfo.channel))
                    coin.put(productInfo.coin)
                    currency.put(productInfo.priceCurrencyCode)
                    result.put(CommonEventValue.Result.SUCCESS)
                    report()
                }
                liveData.updateLiveData(payRet)
            } else if (payRet is Result.Failure) {
                // The server code picks the toast: 1007, 1008 and 1012 each get their own message,
                // and any other code, including an unknown one, falls through to the generic
                // failure toast.
                val resCode = payRet.error.serverCode
                // 充值失败逻辑
                AppLogger.i("tag_wallet", "onBuyFailed, resCode$resCode")
                when (resCode) {
                    // 用户主动取消支付
                    1007 -> {
                        ToastHelper.postToastRes(R.string.wallet_user_cancel, Toast.LENGTH_SHORT)
                    }
                    1008 -> {
                        ToastHelper.postToastRes(R.string.wallet_verify_fail, Toast.LENGTH_LONG)
                    }
                    1012 -> {
                        ToastHelper.postToastRes(R.string.wallet_pending_tip, Toast.LENGTH_LONG)
                    }
                    else -> {
                        ToastHelper.postToastRes(R.string.wallet_buy_fail, Toast.LENGTH_SHORT)
                    }
                }
                // 上报
                PayStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    btn.put(PayStatEvent.Btn.RECHARGE)
                    payChannel.put(PayStatMapper.map(productInfo.channel))
                    coin.put(productInfo.coin)
                    currency.put(productInfo.priceCurrencyCode)
                    result.put(CommonEventValue.Result.FAILED)
                    // The same server code goes into the stat event, so reports can be grouped by
                    // the codes the toasts distinguish.
                    errorCode.put(resCode)
                    report()
                }
                liveData.updateLiveData(payRet)
            }
        }
    }

    /**
     * Each call gets its own holder, so two order lookups in flight never overwrite each other's
     * status.
     */
    fun queryPayerMaxOrder(orderId: String): LiveData<Result<PayerMaxOrderStatus>> {
        return ObservableLiveData<Result<PayerMaxOrderStatus>>().also { liveData ->
            viewModelScope.launch {
                val result = walletManager.queryPayerMaxOrder(orderId)
                liveData.updateLiveData(result)
            }
        }
    }

    /**
     * Writes to the same diamond holder that onCurrencyChanged updates for Currency.Diamond.
     */
    fun refreshDiamondBalance() {
        viewModelScope.launch {
            val result = walletManager.getCurrencyCount(Currency.Diamond)
            diamondBalance.updateLiveData(result)
        }
    }

    fun getDiamondBalance(): LiveData<Result<Long>> {
        return diamondBalance
    }

    override fun balanceLiveData(): LiveData<Result<Long>> {
        return gameCoinBalance
    }

    /**
     * Game coins are the balance this class serves through the WalletSource balance methods,
     * unlike coins, which go through giftLiveData.
     */
    override fun refreshBalance() {
        viewModelScope.launch {
            val result = walletManager.getCurrencyCount(Currency.GameCoins)
            gameCoinBalance.updateLiveData(result)
        }
    }

    /**
     * Turns each pushed currency change into a Success on the matching balance holder, e.g.
     * {Coin=100, Diamond=5} posts Success(100) to the coin holder and Success(5) to the diamond
     * holder; currencies without a branch, such as LuckyCoins, are ignored.
     */
    override fun onCurrencyChanged(changed: Map<Currency, Long>) {
        for ((currency, count) in changed) {
            when (currency) {
                Currency.Coin -> giftLiveData().updateLiveData(Result.Success(count))
                Currency.Diamond -> getDiamondBalance().updateLiveData(Result.Success(count))
                Currency.GameCoins -> balanceLiveData().updateLiveData(Result.Success(count))
                else -> {}
            }
        }
    }

    fun setupPayChannel(channel: PayChannel): LiveData<Result<Any>> {
        // Connects the payment channel and posts the result to a holder created for this call.
        return ObservableLiveData<Result<Any>>().also { liveData ->
            viewModelScope.launch {
                val result = payManager.connect(channel)
                liveData.updateLiveData(result)
            }
        }
    }

    fun getThirdPayOpen(): LiveData<Result<Boolean>> {
        return thirdPayOpen
    }

    fun checkThirdPayOpen() {
        viewModelScope.launch {
            // Fall back to the device region when the user has no country set
            val regionCode =  ProfileModule.getSelfUserInfo()?.country.takeIf { !it.isNullOrEmpty() }?:CountryCodeResolver.getRegionCode()
            // The check is keyed by this app's platform code together with the resolved region.
            val ret = walletManager.checkThirdPayOpen(AppVersionInfo.platformCode(), regionCode)
            thirdPayOpen.updateLiveData(ret)
        }
    }

    fun getRechargeChannels(): LiveData<Result<List<GoldDiamondConfigInfo>>> {
        return rechargeChannels
    }

    fun showLuckyEntrance() {
        // The flag is only ever set to true here; nothing in this class sets it back.
        luckyEntranceVisible.updateLiveData(true)
    }

    fun getLuckyEntranceVisible(): LiveData<Boolean> {
        return luckyEntranceVisible
    }

    fun loadLuckyCoinsEntrance(): LiveData<Boolean> {
        return ObservableLiveData<Boolean>().also { liveData ->
            viewModelScope.launch {
                // Queries only the IS_ARRAIGNMENT key and reads the same key back from the
                // returned map.
                val data = GameModule.queryGameInfos(listOf(DecorType.IS_ARRAIGNMENT.value))
                val config = data[DecorType.IS_ARRAIGNMENT.value]
                // A missing config entry or a null show flag both give false, so the entrance
                // appears only when show is explicitly true.
                liveData.updateLiveData(config?.show == true)
            }
        }
    }

    /**
     * 获取钻石转金币配置
     */
    fun loadDiamondTransferGoldConfig(pay: Long) {
        // The config fetched by getConsumptionHistory goes into rechargeChannels; any non-success
        // result is collapsed into a plain ServerError, so observers lose the original error.
        viewModelScope.launch {
            val ret = walletManager.getConsumptionHistory(pay)
            if (ret is Result.Success) {
                rechargeChannels.updateLiveData(Result.Success(ret.value.data!!))
            } else {
                rechargeChannels.updateLiveData(Result.Failure(ServerError()))
            }
        }
    }

    /**
     * 获取金币转游戏币配置
     */
    fun loadGoldTransferGameCoinsConfig(pay: Long) {
        // Same pattern as the diamond-to-gold loader, but fed by getTransactionDetail and posted
        // into diamondTransferConfigs.
        viewModelScope.launch {
            val ret = walletManager.getTransactionDetail(pay)
            if (ret is Result.Success) {
                diamondTransferConfigs.updateLiveData(Result.Success(ret.value.data!!))
            } else {
                diamondTransferConfigs.updateLiveData(Result.Failure(ServerError()))
            }
        }
    }

    fun getDiamondTransferConfigs(): LiveData<Result<List<GoldGameCoinsConfigInfo>>> {
        return diamondTransferConfigs
    }

    /**
     * 兑换: diamonds for coins
     */
    fun exchange(pay: Long) {
        // Runs the exchange through walletManager.cancelOrder and reports the outcome in
        // luckyCoinsEnabled as Success(true) or a failure.
        viewModelScope.launch {
            // 去兑换
            val ret = walletManager.cancelOrder(pay)
            if (ret is Result.Success) {
                luckyCoinsEnabled.updateLiveData(Result.Success(true))
            } else if (ret is Result.Failure) {
                // Unlike the config loaders, the failure keeps the original error after
                // ErrorMapper maps it, so observers can show a specific reason.
                luckyCoinsEnabled.updateLiveData(Result.Failure(ErrorMapper.mapError(ret.error)))
            }
        }
    }

    /**
     * 兑换: coins for game coins
     */
    fun coinExchange(pay: Long) {
        // Mirrors exchange, but calls confirmOrder and reports through exchangeEnabled.
        viewModelScope.launch {
            // 去兑换
            val ret = walletManager.confirmOrder(pay)
            if (ret is Result.Success) {
                exchangeEnabled.updateLiveData(Result.Success(true))
            } else if (ret is Result.Failure) {
                exchangeEnabled.updateLiveData(Result.Failure(ErrorMapper.mapError(ret.error)))
            }
        }
    }

    fun getExchangeEnabled(): LiveData<Result<Boolean>> {
        return exchangeEnabled
    }

    fun fetchRechargeRecords() {
        // Any non-success result is posted as a generic ServerError rather than the original
        // error.
        viewModelScope.launch {
            val result = walletManager.getRechargeList()
            if (result is Result.Success) {
                val records = result.value.data!!

                rechargeRecords.updateLiveData(Result.Success(records))
            }else{
                rechargeRecords.updateLiveData(Result.Failure(ServerError()))
            }
        }
    }

    fun getRechargeRecords(): LiveData<Result<List<UserRechargeRecordInfo>>> {
        return rechargeRecords
    }

    fun fetchCoinConsumeRecords() {
        // Coin consumption records come from walletManager.getWithdrawList; failures are collapsed
        // into a generic ServerError like the recharge records.
        viewModelScope.launch {
            val result = walletManager.getWithdrawList()
            if (result is Result.Success) {
                val records = result.value.data!!

                coinConsumeRecords.updateLiveData(Result.Success(records))
            }else{
                coinConsumeRecords.updateLiveData(Result.Failure(ServerError()))
            }
        }
    }

    fun getCoinConsumeRecords(): LiveData<Result<List<UserCoinConsumeRecordInfo>>> {
        return coinConsumeRecords
    }

    fun loadGameCoinsRecords() {
        // Separates two failure kinds: a successful call with null data gives CommonDataNullError,
        // while a failed call gives ServerError.
        viewModelScope.launch {
            val result = walletManager.getCoinDetails()
            if (result is Result.Success) {
                val records = result.value.data
                if(records==null){
                    gameCoinsRecords.updateLiveData(Result.Failure(CommonDataNullError()))
                }else{
                    gameCoinsRecords.updateLiveData(Result.Success(records))
                }
            }else{
                gameCoinsRecords.updateLiveData(Result.Failure(ServerError()))
            }
        }
    }

    /**
     * Stops listening for lucky-coin region updates first, then applies any cached list once
     * through onConfigGet; later config changes no longer reach this instance, but the current
     * value is still written to WebLocalService.
     */
    override fun cancelBalanceRequest() {
        val globalConfigManager = globalConfigManager
        globalConfigManager.removeConfigListener(GlobalConfigType.GLOBAL_CONFIG_LUCKY_COIN_REGION, this)
        val list = globalConfigManager.getConfigList(GlobalConfigType.GLOBAL_CONFIG_LUCKY_COIN_REGION)
        if (list != null) {
            onConfigGet(GlobalConfigType.GLOBAL_CONFIG_LUCKY_COIN_REGION, list)
        }
    }

    fun getGameCoinsRecords(): LiveData<Result<List<UserCurrencyRecordInfo>>> {
        return gameCoinsRecords
    }

    fun getLuckyCoinsEnabled(): LiveData<Result<Boolean>> {
        return luckyCoinsEnabled
    }

    /**
     * A uid that is missing or not positive is treated as logged out and fails at once, without a
     * server call.
     */
    override fun itemsLiveData(): LiveData<Result<List<UserChargeNotify>>> {
        return ObservableLiveData<Result<List<UserChargeNotify>>>().also { liveData ->
            viewModelScope.launch {
                val uid = ProfileModule.getSelfUserInfo()?.uid ?: 0
                if (uid <= 0) {
                    liveData.updateLiveData(Result.Failure(ServerError("User not logged in")))
                    return@launch
                }
                // Asks only for LuckyCoins notifications; each one is handled through
                // handleChargeNotify.
                val result = walletManager.getUserChargeNotify(listOf(Currency.LuckyCoins.value.toInt()), uid)
                if (result.isSuccess()) {
                    // A successful result with no value ends the coroutine without posting
                    // anything.
                    val notifies = result.getOrNull() ?: return@launch
                    notifies.forEach { chargeNotifyData ->
                        handleChargeNotify(chargeNotifyData)
                    }
                }
            }
        }
    }

    /**
     * For LuckyCoins charges, keeps WebLocalService.lastUpdateTime as a high-water mark. With a
     * mark of 1000, charges stamped 900 and 1200 in that order give: 900 is skipped, and 1200 sets
     * the dialog flag and moves the mark to 1200. If 1200 came first, 900 would then be skipped as
     * older.
     */
    override fun handleChargeNotify(data: UserChargeNotify) {
        when (data.currencyType) {
            Currency.LuckyCoins.value.toInt() -> {
                if (data.uid <= 0) return
                // Only newer charges than the last handled one trigger the lucky dialog
                if (data.chargeTs <= WebLocalService.lastUpdateTime) return
                WebLocalService.lastUpdateTime = data.chargeTs
                val sp = WebLocalService.sharedPrefs()
                // apply writes the flag asynchronously; the value is the string "true", not a
                // boolean.
                sp.edit().putString("key_need_to_show_lucky_dialog","true").apply()
            }
        }
    }

    /**
     * Only the first entry of the config list is read, and it is parsed as a JSON array of region
     * strings.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        when (configType) {
            GlobalConfigType.GLOBAL_CONFIG_LUCKY_COIN_REGION -> {
                val configString = config.firstOrNull() ?: return
                val regionList: List<String>? = try{
                    gson.fromJson(configString, object : TypeToken<List<String>>(){}.type)
                }catch (e:Exception){
                    // A parse failure is logged and treated like a missing list, which disables
                    // lucky coins.
                    Log.e("tag_gson","froJsonErrorNull, e:$e")
                    null
                }
                // E.g. a config of ["AA","BB"] and a user region of "BB" gives "true"; a missing
                // user gives a null region, which matches only if the list contains null.
                val isEnable = regionList?.contains(ProfileModule.getSelfUserInfo()?.region) ?: false
                // Stored as the string "true" or "false", not as a boolean.
                WebLocalService.luckCoinRegionEnable = if(isEnable) "true" else "false"
            }
            else -> {}
        }
    }

    fun loadLuckyCoinsList(page: Int, size: Int) {
        viewModelScope.launch {
            // Fetches one page of bill records; page and size are passed through unchanged.
            val result = walletManager.getBillPage(page, size)
            if (result is Result.Success){
                result.data.data?.let {
                    luckyCoinsHistory.updateLiveData(Result.Success(it))
                } ?: let {
                    luckyCoinsHistory.updateLiveData(Result.Failure(CommonDataNullError()))
                }
            }else if (result is Result.Failure){
                luckyCoinsHistory.updateLiveData(result)
            }
        }
    }

    fun getLuckyCoinsHistory(): LiveData<Result<List<UserCurrencyRecordInfo>>> {
        return luckyCoinsHistory
    }

    fun fetchDiamondRecords() {
        // Any non-success result ends here with a generic ServerError, before any gift or user
        // lookup.
        viewModelScope.launch {
            val result = walletManager.getGiftRecords()
            if (result !is Result.Success) {
                diamondRecords.updateLiveData(Result.Failure(ServerError()))
                return@launch
            }
            val records = result.value.data
            // Linked sets drop duplicate ids and keep first-seen order, so senders 5, 5, 7 give
            // the user lookup {5, 7}; ids of zero or below are never looked up.
            val giftIds = linkedSetOf<Long>()
            val userIds = linkedSetOf<Long>()
            records?.forEach {
                if (it.giftId > 0) {
                    giftIds.add(it.giftId.toLong())
                }
                if (it.sender > 0) {
                    userIds.add(it.sender.toLong())
                }
            }
            val giftMap = hashMapOf<Long, GiftInfo>()
            var userMap = hashMapOf<Long, UserInfo>()
            // Each batch lookup runs only when it has ids; if a lookup fails its map stays empty
            // and the records are still posted, just with null entries.
            if (giftIds.isNotEmpty()) {
                val giftResult = GiftModule.fetchGiftsByIds(giftIds)
                if (giftResult is Result.Success) {
                    giftResult.value.forEach {
                        giftMap[it.id] = it
                    }
                }
            }
            if (userIds.isNotEmpty()) {
                // The true argument and the Basic attribute set are passed through to
                // ProfileModule unchanged.
                val userResult = ProfileModule.getUsersInfoByUid(userIds, true, setOf(UserAttr.Basic))
                if (userResult is Result.Success) {
                    userMap = userResult.value as HashMap<Long, UserInfo>
                }
            }
            val results = mutableListOf<Triple<UserDiamondRecordInfo, UserInfo?, String?>>()
            // Every original record is kept in its original order; a record whose sender or gift
            // was not resolved gets null in that slot, and null records give an empty success
            // list.
            records?.forEach {
                results.add(Triple(it, userMap[it.sender.toLong()], giftMap[it.giftId.toLong()]?.iconUrl))
            }
            diamondRecords.updateLiveData(Result.Success(results))
        }
    }

    fun getDiamondRecords(): LiveData<Result<List<Triple<UserDiamondRecordInfo, UserInfo?, String?>>>> {
        return diamondRecords
    }
}
