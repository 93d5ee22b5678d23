package com.lanlatix.weparty.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.manager.walletManager
import app.payment.model.UserCurrencyRecordInfo
import kotlinx.coroutines.launch
import platform.Result2

class WalletViewModel : BaseViewModel() {

    /**
     * Typed Result2<*> so any wallet-info result can be posted; observers must check the payload
     * type themselves.
     */
    val payChannelInfo = MutableLiveData<Result2<*>>()

    val luckyCoinsHistory = MutableLiveData<Result2<List<UserCurrencyRecordInfo>>>()

    // 拿我的余额  具体数值
    fun getMyCoinCount(){
        viewModelScope.launch {
            walletManager.getAvailableBalance(Currency.Coin)
        }
    }

    // 拿我的余额  具体数值
    fun getMyDiamondCount(){
        viewModelScope.launch {
            walletManager.getAvailableBalance(Currency.Diamond)
        }
    }

    // 拿我的余额  具体数值
    fun getMyGameCoinsCount(){
        viewModelScope.launch {
            walletManager.getAvailableBalance(Currency.GameCoins)
        }
    }

    // 拿我的币种列表
    fun getMyCurrencyList(){
        viewModelScope.launch {
            postResult(payChannelInfo, walletManager.getWalletInfo())
        }
    }

    // 获取转入和转出
    fun getLuckyCoinsList(currentType:Int, limit:Int){
        viewModelScope.launch {
            val result = walletManager.getBillPage(currentType, limit)
            if (result is Result2.Success){
                // A Success whose page holds null data is turned into a Failure, so observers of
                // luckyCoinsHistory only get Success with a non-null list.
                result.data.data?.let {
                    postResult(luckyCoinsHistory, Result2.Success(it))
                } ?: let {
                    postResult(luckyCoinsHistory, Result2.Failure(CommonDataNullError()))
                }
            }else if (result is Result2.Failure){
                postResult(luckyCoinsHistory, result)
            }
        }
    }

}
