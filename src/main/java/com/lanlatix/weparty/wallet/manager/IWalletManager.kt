/*
 * Declares the wallet contract: a few plain calls that work on a local balance cache or open
 * recharge dialogs, and suspend calls that each return an ApiResult, most of them wrapping a
 * BaseResponse list of records. Listener registration comes from BaseManager, typed here to
 * IWalletListener.
 */
package com.lanlatix.weparty.wallet.manager

import android.app.Activity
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
import app.payment.model.UserRechargeRecordInfo
import com.lanlatix.frame.frame.BaseManager
import com.lanlatix.weparty.module.wallet.data.Currency
import listener.IWalletListener
import platform.ApiResult as Result

/**
 * Callers get IWalletListener callbacks through BaseManager. Every suspend call reports its
 * outcome through the Result wrapper, so callers check for success before reading data.
 */
interface IWalletManager : BaseManager<IWalletListener> {

    fun init()
    /** Empties the balance cache. */
    fun clear()
    /** Fetches the balances again; listeners hear of the change. */
    fun fetchCurrency()
    /**
     * Synchronous lookup, unlike the suspend getCurrencyCount, which wraps its value in a
     * Result.
     */
    fun getCurrencyBalance(currency: Currency): Long
    /**
     * This overload takes the host Activity and FragmentManager explicitly. The one below takes
     * only a Currency and no host.
     */
    fun showWalletRechargeDialog(activity: Activity, fragmentManager: FragmentManager)
    fun showWalletRechargeDialog(currency: Currency)
    suspend fun getWalletInfo(): Result<GetUserCurrencyRes>
    suspend fun getRechargeList(): Result<BaseResponse<List<UserRechargeRecordInfo>>>
    suspend fun getWithdrawList(): Result<BaseResponse<List<UserCoinConsumeRecordInfo>>>
    suspend fun getGiftRecords(): Result<BaseResponse<List<UserDiamondRecordInfo>>>
    /**
     * page and pageSize are passed as plain Ints and not checked here.
     */
    suspend fun getBillPage(
        page: Int,
        pageSize: Int,
    ): Result<BaseResponse<List<UserCurrencyRecordInfo>>>
    suspend fun getCoinDetails(): Result<BaseResponse<List<UserCurrencyRecordInfo>>>
    /**
     * Suspend counterpart of getCurrencyBalance, for one currency.
     */
    suspend fun getCurrencyCount(currency: Currency): Result<Long>
    suspend fun queryPayerMaxOrder(orderId: String): Result<PayerMaxOrderStatus>
    suspend fun getUserChargeNotify(chargeFromIds: List<Int>, chineseTabId: Long): Result<List<UserChargeNotify>>
    /**
     * Paged by a Long page number, unlike getBillPage, which takes Ints.
     */
    suspend fun getTransactionDetail(
        page: Long,
    ): Result<BaseResponse<List<GoldGameCoinsConfigInfo>>>
    suspend fun getConsumptionHistory(page: Long): Result<BaseResponse<List<GoldDiamondConfigInfo>>>

    /**
     * cancelOrder and confirmOrder take the same Long order number. Their payload is typed Any, so
     * callers get no typed body.
     */
    suspend fun cancelOrder(
        orderNumber: Long,
    ): Result<BaseResponse<Any>>

    suspend fun confirmOrder(
        orderNumber: Long,
    ): Result<BaseResponse<Any>>

    suspend fun checkThirdPayOpen(uid: Int, pwd: String): Result<Boolean>


}
