package com.lanlatix.weparty.account.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.manager.loginManager
import kotlinx.coroutines.launch
import platform.Result2

/**
 * The email login screens' requests: mail and password, Google mail and code, the device's Google
 * mails and mail verify codes.
 */
class EmailViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<Result2<LoginResult>>()
    val googleAccounts = MutableLiveData<List<String>?>()

    fun emailLogin(email: String, password: String) {
        viewModelScope.launch {
            updateLiveData(loginResult, loginManager().emailLogin(email, password).unwrap(), false)
        }
    }

    fun googleEmailLogin(email: String, code: String) {
        viewModelScope.launch {
            updateLiveData(loginResult, loginManager().emailCodeLogin(email, code).unwrap(), false)
        }
    }

    /** A failed request gives null, which the screens treat as no accounts. */
    fun fetchGoogleAccounts() {
        viewModelScope.launch {
            val result = loginManager().getGoogleEmailAccount().unwrap()
            updateLiveData(googleAccounts, (result as? Result2.Success)?.value, false)
        }
    }

    fun sendCode(email: String, reason: Int): LiveData<Result2<Any?>> {
        val ret = ObservableLiveData<Result2<Any?>>()
        viewModelScope.launch {
            ret.setValueSafe(loginManager().getEmailCode(email, reason).unwrap())
        }
        return ret
    }
}
