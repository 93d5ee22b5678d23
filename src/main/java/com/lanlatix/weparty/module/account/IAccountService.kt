package com.lanlatix.weparty.module.account

import android.app.Activity
import app.network.response.BaseResponse
import com.lanlatix.weparty.account.login.data.EmailCodeResult
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.setting.data.EmailState
import platform.Result2

/**
 * The account of the app's user: the session (uid, token, logged in), the ways to log in and
 * register, the e-mail and phone checks, and logging out.
 */
interface IAccountService {
    fun setUserId(uid: Long)
    fun setLoggedIn(loggedIn: Boolean)
    fun setToken(value: String)
    fun getToken(): String
    fun getUid(): Long
    fun isLoggedIn(): Boolean
    fun addListener(listener: AccountListener)
    fun saveLoginInfo(sourceName: String, sourceId: String, sourceExtra: String)
    fun notifyLogout()
    fun notifyLogin()
    fun refreshToken()
    fun checkRemoteVirtualAppConfig()
    fun onTokenExpire()
    suspend fun emailCodeLogin(email: String, code: String): Result2<BaseResponse<LoginResult>>
    suspend fun emailLogin(email: String, code: String): Result2<BaseResponse<LoginResult>>
    suspend fun phonePasswordLogin(phone: String, password: String, extra: String): Result2<BaseResponse<LoginResult>>
    suspend fun phoneVerifyCodeRegister(phone: String, code: String, extra: String): Result2<BaseResponse<LoginResult>>
    suspend fun getGoogleEmailAccount(): Result2<BaseResponse<List<String>>>
    suspend fun getEmailCode(email: String, type: Int): Result2<BaseResponse<Any?>>
    fun setAutoLogin(auto: Boolean)

    /** Ends the session; with [clearSetting] true it also opens the login page. */
    fun logout(clearSetting: Boolean? = null)
    suspend fun checkAccount(email: String): Result2<BaseResponse<Any?>>
    suspend fun checkPhoneCode(email: String, code: String, token: String, credentials: String): Result2<BaseResponse<Boolean>>
    suspend fun resetPassword(password: String, account: String, flag: String, credentials: String, token: String): Result2<BaseResponse<Boolean>>
    suspend fun sendEmailCode(email: String, token: String, type: Int): Result2<BaseResponse<EmailCodeResult>>
    suspend fun bindEmail(email: String, code: String): Result2<BaseResponse<Any?>>
    suspend fun getEmailState(uid: Long): Result2<BaseResponse<EmailState>>
    suspend fun isEmailBound(token: Long): Result2<BaseResponse<Boolean>>
    fun notifyVerifyCode(verifyCode: String)
    fun onUserBanned(tipContent: String?)
    suspend fun login(channel: ThirdType, credentials: String): Result2<BaseResponse<LoginResult>>
    suspend fun startSmsRetriever(context: Activity): Result2<Any?>
    suspend fun getLastLoginAccount(): Result2<BaseResponse<String>>
    suspend fun phoneVerifyCode(phone: String, reason: GetVerifyCodeReason): Result2<BaseResponse<Any?>>
    fun deleteAccount()
}
