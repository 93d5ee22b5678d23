/*
 * Turns the login screens' actions into account requests and posts each answer to LiveData that
 * the screens observe. Third-party sign-in first gets a credential from a provider's auth object
 * through authListener, then logs in with it through loginWithToken. Phone login, verify-code
 * login and password reset call loginManager or the account service directly. Providers that open
 * another screen get their result back only when the activity passes it to onActivityResult, so
 * the auth objects for those providers are kept in fields.
 */
package com.lanlatix.weparty.account.login.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountService
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.constant.AccountLoginAuthCancelError
import com.lanlatix.weparty.account.constant.AccountLoginAuthError
import com.lanlatix.weparty.account.login.auth.AppleAuth
import com.lanlatix.weparty.account.login.auth.FacebookAuth
import com.lanlatix.weparty.account.login.auth.GoogleLoginAuth
import com.lanlatix.weparty.account.login.auth.LevelConfig
import com.lanlatix.weparty.account.login.auth.SnapchatAuth
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.stat.AccountLoginStatEvent
import com.lanlatix.weparty.module.common.network.data.ServerCode
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import platform.ApiResult
import request.ResetPhoneLoginPasswordReq

/**
 * The login screens' requests: third-party sign-in, phone password and verify-code login, verify
 * codes and the phone password. Server answers arrive as ApiResult with the envelope unwrapped.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Created on first use, which only setPassword does; the other requests go through
     * loginManager.
     */
    private val accountService by lazy { App.instance.networkService.getService(AccountService::class.java) }

    /** (login type, result, stat source) of a third-party login. */
    val loginResultLiveData = MutableLiveData<Triple<ThirdType, ApiResult<LoginResult>, AccountLoginStatEvent.Source?>>()
    /**
     * Results of phone password login; a Google-author failure goes to navigatorToGoogleLiveData
     * instead of here.
     */
    val loginLiveData = MutableLiveData<ApiResult<LoginResult>>()
    /**
     * Fires when a phone password login fails with the Google-author server code.
     */
    val navigatorToGoogleLiveData = MutableLiveData<Unit>()
    /**
     * Fires when a Google token login fails with the Google-author server code; no result is
     * posted to loginResultLiveData in that case.
     */
    val googleEmailLoginEvent = EventLiveData<Unit>()
    /**
     * Results of verify-code login, exposed read-only through loginResult().
     */
    private val verifyLoginLiveData = MutableLiveData<ApiResult<LoginResult>>()
    private val formattedPhoneLiveData = MutableLiveData<String>()
    /**
     * Each field holds the latest auth object of its provider, so onActivityResult can hand it a
     * result that arrives from another screen.
     */
    private var facebookAuth: FacebookAuth? = null
    private var googleAuth: GoogleLoginAuth? = null
    private var appleAuth: AppleAuth? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun loginResult(): LiveData<ApiResult<LoginResult>> = verifyLoginLiveData

    fun formattedPhone(): LiveData<String> = formattedPhoneLiveData

    /**
     * Keeps the owner only until it is destroyed; the observer checks identity, so the destruction
     * of an earlier owner does not clear a newer one.
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY && lifecycleOwner === source) lifecycleOwner = null
        })
    }

    /** Takes the sign-in service's answer: a credential logs in, an error or a cancel is posted. */
    private val authListener = object : LevelConfig {
        // The credential goes straight into a server login, so the provider's success is not
        // posted by itself.
        override fun onSuccess(thirdType: ThirdType, token: String) {
            loginWithToken(thirdType, token)
        }

        override fun onError(thirdType: ThirdType, message: String, code: Int?) {
            // A missing provider code becomes 0 in the posted error.
            postAuthResult(thirdType, ApiResult.Failure(AccountLoginAuthError(code ?: 0, message)))
        }

        override fun onCancel(thirdType: ThirdType) {
            // Posted as its own error type, so observers can tell a cancel from a failure.
            postAuthResult(thirdType, ApiResult.Failure(AccountLoginAuthCancelError()))
        }
    }

    /**
     * Each third-party answer is tagged with Source.LOGIN, whether it comes from the provider or
     * from the server.
     */
    private fun postAuthResult(type: ThirdType, result: ApiResult<LoginResult>) {
        updateLiveData(loginResultLiveData, Triple(type, result, AccountLoginStatEvent.Source.LOGIN), false)
    }

    /**
     * Asks the sign-in service of [type] for a credential; loginWithToken then logs in with it.
     */
    fun thirdLogin(type: ThirdType, activity: Activity) {
        // The Facebook, Apple and Snapchat auths get a weak reference, so they do not keep the
        // activity alive.
        val activityRef = WeakReference(activity)
        when (type) {
            ThirdType.FB -> FacebookAuth(activityRef, authListener).also { facebookAuth = it }.startLogin()
            // Google gets the activity itself and the type's value at the start of its login.
            ThirdType.GOOGLE -> GoogleLoginAuth(authListener).also { googleAuth = it }.login(type.value, activity)
            ThirdType.APPLE -> AppleAuth(activityRef, authListener, null).also { appleAuth = it }.startLogin()
            // The Snapchat auth is not kept in a field, so onActivityResult does not reach it.
            ThirdType.SNAPCHAT -> SnapchatAuth(activityRef, authListener).login()
            else -> authListener.onError(type, "unsupported login type", null)
        }
    }

    /**
     * Passes every result to each auth that has been created; providers that never started are
     * null and skipped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookAuth?.onActivityResult(requestCode, resultCode, data)
        googleAuth?.onActivityResult(requestCode, resultCode, data)
        appleAuth?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Also called with a token that did not come from thirdLogin; the result is posted the same
     * way.
     */
    fun loginWithToken(type: ThirdType, token: String) {
        viewModelScope.launch {
            val result = loginManager().login(type, token).unwrap()
            // A Google account that the server does not accept goes on with the Google email login.
            if (type == ThirdType.GOOGLE && result is ApiResult.Failure &&
                result.error.serverCode == ServerCode.GOOGLE_AUTHOR_FAILED.code
            ) {
                // The screen moves on to the Google email login, and no failure is shown for this
                // login.
                googleEmailLoginEvent.emit(Unit)
                return@launch
            }
            postAuthResult(type, result)
        }
    }

    /**
     * The Google-author server code takes the user to the Google flow, not to an error; any other
     * answer goes to loginLiveData.
     */
    fun phoneAccountLogin(phone: String, password: String, countryCode: String) {
        viewModelScope.launch {
            val result = loginManager().phonePasswordLogin(phone, password, countryCode).unwrap()
            if (result is ApiResult.Failure && result.error.serverCode == ServerCode.GOOGLE_AUTHOR_FAILED.code) {
                updateLiveData(navigatorToGoogleLiveData, Unit, false)
            } else {
                updateLiveData(loginLiveData, result, false)
            }
        }
    }

    /**
     * Each call returns a new LiveData that gets only this request's answer.
     */
    fun sendCode(phone: String, reason: GetVerifyCodeReason): LiveData<ApiResult<Any?>> {
        val ret = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            ret.setValueSafe(loginManager().phoneVerifyCode(phone, reason).unwrap())
        }
        return ret
    }

    /**
     * The durations go only into the stat event; they do not change the request.
     */
    fun verifyAndLogin(
        phone: String,
        verifyCode: String,
        countryCode: String,
        reason: AccountLoginStatEvent.Reason,
        pageDuration: Long,
        verifyCodeDuration: Long
    ) {
        viewModelScope.launch {
            val result = loginManager().phoneVerifyCodeRegister(phone, verifyCode, countryCode).unwrap()
            // SUCCESS only for ApiResult.Success; any failure, whatever its code, counts as
            // FAILED.
            val event = AccountLoginStatEvent(
                if (result is ApiResult.Success) AccountLoginStatEvent.Result.SUCCESS else AccountLoginStatEvent.Result.FAILED
            )
            event.reason.setValue(reason)
            event.pageDuration.setValue(pageDuration)
            event.verifyCodeDuration.setValue(verifyCodeDuration)
            // The stat is reported before the result is posted, so it is sent even if no screen is
            // observing.
            event.reportNow()
            updateLiveData(verifyLoginLiveData, result, false)
        }
    }

    /**
     * A null phone is sent as "".
     */
    fun setPassword(phone: String?, password: String): LiveData<ApiResult<Any?>> {
        val ret = ObservableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            ret.setValueSafe(accountService.resetPhoneLoginPassword(ResetPhoneLoginPasswordReq(phone = phone.orEmpty(), password = password)).unwrap())
        }
        return ret
    }
}

/** A server answer with its envelope taken off: the data on success, the error otherwise. */
fun <T> ApiResult<app.network.response.BaseResponse<T>>.unwrap(): ApiResult<T> = when (this) {
    is ApiResult.Success -> ApiResult.Success(value.data as T)
    is ApiResult.Failure -> this
}
