package com.lanlatix.weparty.wallet.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.manager.walletManager
import com.lanlatix.weparty.wallet.pay.payManager
import com.lanlatix.weparty.wallet.stat.PayStatEvent
import com.lanlatix.weparty.wallet.stat.PayStatMapper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import payment.DiamondTransferConfig
import app.payment.model.ErrorMapper
import payment.GoldTransferGameCoinsConfig
import app.payment.model.ProductInfo
import platform.Result2 as Result
import platform.Result2.Failure
import platform.Result2.Success
import platform.ServerError
import app.level.log.ToastHelper

class WalletViewModel : BaseViewModel() {

    private class StringListTypeToken : TypeToken<List<String>>()

    val diamondTransferConfigs = MutableLiveData<Result<List<DiamondTransferConfig>>>()
    val goldTransferConfigs = MutableLiveData<Result<List<GoldTransferGameCoinsConfig>>>()
    // 兑换金币操作结果
    val exchangeEnabled = ObservableLiveData<Result<Boolean>>()
    // 兑换操作结果
    val luckyCoinsEnabled = ObservableLiveData<Result<Boolean>>()

    /**
     * 购买商品
     */
    fun buyProduct(activity: Activity, productInfo: ProductInfo, liveData: ObservableLiveData<Result<Any>>) {
        /**
         * Runs in viewModelScope, so if the ViewModel is cleared before pay returns, no toast,
         * stat event or liveData update happens for this purchase.
         */
        viewModelScope.launch {
            // 调用内购api
            val payRet = payManager.pay(activity, productInfo)
            if (payRet is Success) {
                // 充值成功，清理缓存
                walletManager.clearCache()

                ToastHelper.postToastRes(R.string.wallet_buy_success, Toast.LENGTH_SHORT)
                // 充值成功，需要更新充值列表
                val channel = PayChannel.fromChannel(productInfo.channel)
                // fromChannel returns null for a channel it does not map; only the list reload is
                // skipped, while the toast, stat event and liveData update still run.
                channel?.let {
                    loadRechargeList(it)
                }
                // 上报结果
                PayStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    btn.value = PayStatEvent.Btn.RECHARGE
                    payChannel.value = PayStatMapper.map(productInfo.channel)
                    coin.value = productInfo.coin
                    currency.value = productInfo.priceCurrencyCode
                    result.value = CommonEventValue.Result.SUCCESS
                    report()
                }
                updateLiveData(liveData, payRet)
            } else if (payRet is Failure) {
                val resCode = payRet.error.serverCode
                // 充值失败逻辑
                AppLogger.i("tag_wallet", "onBuyFailed, resCode$resCode")
                // 1008 and 1012 get a long toast, and any code not listed here falls back to the
                // generic buy-fail short toast.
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
                    btn.value = PayStatEvent.Btn.RECHARGE
                    payChannel.value = PayStatMapper.map(productInfo.channel)
                    coin.value = productInfo.coin
                    currency.value = productInfo.priceCurrencyCode
                    result.value = CommonEventValue.Result.FAILED
                    // Only the failure event sets errorCode; the success event leaves it unset.
                    errorCode.value = resCode
                    report()
                }
                // The raw pay Failure is passed on unmapped, unlike coinExchange and exchange,
                // which map the error through ErrorMapper first.
                updateLiveData(liveData, payRet)
            }
        }
    }

    /**
     * 兑换
     */
    fun coinExchange(id: Long) {
        viewModelScope.launch {
            // 去兑换
            val ret = walletManager.confirmOrder(id)
            if (ret is Success) {
                updateLiveData(exchangeEnabled, Success(true))
            } else if (ret is Failure) {
                // The Failure carries the mapped error, so observers see ErrorMapper's result
                // rather than the raw manager error.
                updateLiveData(exchangeEnabled, Failure(ErrorMapper.mapError(ret.error)))
            }
        }
    }

    /**
     * 兑换
     */
    fun exchange(id: Long) {
        viewModelScope.launch {
            // 去兑换
            val ret = walletManager.cancelOrder(id)
            if (ret is Success) {
                updateLiveData(luckyCoinsEnabled, Success(true))
            } else if (ret is Failure) {
                updateLiveData(luckyCoinsEnabled, Failure(ErrorMapper.mapError(ret.error)))
            }
        }
    }

    /**
     * 获取钻石转金币配置
     */
    fun getDiamondTransferGoldConfig(versionCode: Long) {
        viewModelScope.launch {
            val ret = walletManager.getConsumptionHistory(versionCode)
            if (ret is Success) {
                updateLiveData(diamondTransferConfigs, Success(ret.value.data!!))
            } else {
                updateLiveData(diamondTransferConfigs, Failure(ServerError()))
            }
        }
    }

    /**
     * 获取金币转游戏币配置
     */
    fun getGoldTransferGameCoinsConfig(versionCode: Long) {
        viewModelScope.launch {
            val ret = walletManager.getTransactionDetail(versionCode)
            if (ret is Success) {
                updateLiveData(goldTransferConfigs, Success(ret.value.data!!))
            } else {
                updateLiveData(goldTransferConfigs, Failure(ServerError()))
            }
        }
    }
}
