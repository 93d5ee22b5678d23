package com.lanlatix.weparty.account.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.account.login.data.EmailCodeResult
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.manager.loginManager
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The email login screens' requests: mail and password, Google mail and code, the device's Google
 * mails and mail verify codes.
 */
class EmailViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<ApiResult<LoginResult>>()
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
            updateLiveData(googleAccounts, (result as? ApiResult.Success)?.value, false)
        }
    }

    /** The code check's answer; its temporary token lets setPassword change the mail's password. */
    private var codeResult: EmailCodeResult? = null

    fun verifyCode(email: String, code: String, type: Int): LiveData<ApiResult<EmailCodeResult?>> {
        val ret = ObservableLiveData<ApiResult<EmailCodeResult?>>()
        viewModelScope.launch {
            val result = loginManager().sendEmailCode(email, code, type).unwrap()
            codeResult = (result as? ApiResult.Success)?.value
            ret.setValueSafe(result)
        }
        return ret
    }

    /** Logged in, the mail is bound to the account (its uid goes along); logged out, uid is "". */
    fun setPassword(email: String, password: String): LiveData<ApiResult<Boolean?>> {
        val ret = ObservableLiveData<ApiResult<Boolean?>>()
        viewModelScope.launch {
            val uid = loginManager().getUid().takeIf { loginManager().isLoggedIn() }?.toString().orEmpty()
            ret.setValueSafe(loginManager().resetPassword(password, email, uid, uid, codeResult?.tempToken.orEmpty()).unwrap())
        }
        return ret
    }

    /** Unbinds the mail bound to the signed-in account. */
    fun unbindEmail(): LiveData<ApiResult<Boolean?>> {
        val ret = ObservableLiveData<ApiResult<Boolean?>>()
        viewModelScope.launch {
            ret.setValueSafe(loginManager().isEmailBound(loginManager().getUid()).unwrap())
        }
        return ret
    }

    fun sendCode(email: String, reason: Int): LiveData<ApiResult<Any?>> {
        val ret = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            ret.setValueSafe(loginManager().getEmailCode(email, reason).unwrap())
        }
        return ret
    }
}
