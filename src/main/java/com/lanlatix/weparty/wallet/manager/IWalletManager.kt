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
import platform.Result2 as Result

/**
 * Wallet operations; listeners of type IWalletListener are managed through BaseManager.
 */
interface IWalletManager : BaseManager<IWalletListener> {

    fun init()
    fun clearCache()
    /**
     * Synchronous lookup, unlike the suspend getAvailableBalance, which wraps its value in a
     * Result.
     */
    fun getCurrencyBalance(currency: Currency): Long
    fun setDefaultCurrency(defaultCurrency: Currency)
    fun showRechargeDialog(activity: Activity, fragmentManager: FragmentManager)
    suspend fun getWalletInfo(): Result<GetUserCurrencyRes?>
    suspend fun getRechargeList(): Result<BaseResponse<List<UserRechargeRecordInfo>?>>
    suspend fun getWithdrawList(): Result<BaseResponse<List<UserCoinConsumeRecordInfo>?>>
    suspend fun getGiftRecords(): Result<BaseResponse<List<UserDiamondRecordInfo>?>>
    /**
     * currencyType and lastVal are passed as plain Ints and not checked here.
     */
    suspend fun getBillPage(
        currencyType: Int,
        lastVal: Int,
    ): Result<BaseResponse<List<UserCurrencyRecordInfo>?>>
    suspend fun getCoinDetails(): Result<BaseResponse<List<UserCurrencyRecordInfo>?>>
    suspend fun getAvailableBalance(currency: Currency): Result<Long>
    /**
     * Takes a String order id, while cancelOrder and confirmOrder take a Long.
     */
    suspend fun getRechargeOrder(orderId: String): Result<PayerMaxOrderStatus?>
    /**
     * The id list may contain null elements.
     */
    suspend fun getGoodsByIds(ids: List<Int?>, currencyType: Long): Result<List<UserChargeNotify>?>
    suspend fun getTransactionDetail(
        id: Long,
    ): Result<BaseResponse<List<GoldGameCoinsConfigInfo>?>>
    suspend fun getConsumptionHistory(type: Long): Result<BaseResponse<List<GoldDiamondConfigInfo>?>>

    suspend fun cancelOrder(
        orderId: Long,
    ): Result<BaseResponse<Any?>>

    suspend fun confirmOrder(
        orderId: Long,
    ): Result<BaseResponse<Any?>>

    /**
     * Failure comes back as a Result, separate from the Boolean value itself.
     */
    suspend fun checkPayPassword(type:Int, password: String): Result<Boolean>


}
