package com.lanlatix.weparty.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.setting.api.MailStatusApi
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.setting.data.EmailState
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The mail bound to the account, as the settings screen shows it.
 */
class EmailViewModel : BaseViewModel() {

    private val mailStatusApi by lazy { App.instance.networkService.getService(MailStatusApi::class.java) }

    val emailStateLiveData = MutableLiveData<EmailState?>()

    /** A failed request leaves the shown state as it was. */
    fun fetchEmailState(uid: Long) {
        viewModelScope.launch {
            val result = mailStatusApi.getUserMailStatus(uid)
            if (result is ApiResult.Success) {
                updateLiveData(emailStateLiveData, result.value.data, false)
            }
        }
    }
}
