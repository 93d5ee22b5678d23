package com.lanlatix.weparty.operation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlatix.weparty.operation.manager.OperationService
import com.lanlatix.weparty.operation.manager.operationManager
import recharge.RechargeProductBinder

/** The home's rate-app entry: tells its observers each time the server asks the user to rate the app. */
class RateAppViewModel : ViewModel(), RechargeProductBinder, OperationService.RateDialogObserver {
    private val rateApp = MutableLiveData<Boolean>()

    init {
        operationManager.addListener(this)
    }

    override fun rateAppLiveData(): LiveData<Boolean> = rateApp

    override fun showRateDialog() {
        rateApp.postValue(true)
    }

    override fun onCleared() {
        operationManager.removeListener(this)
    }
}
