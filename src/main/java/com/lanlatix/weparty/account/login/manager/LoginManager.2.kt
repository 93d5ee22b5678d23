package com.lanlatix.weparty.account.login.manager

import android.app.Activity
import app.network.response.BaseResponse
import com.lanlatix.frame.frame.BaseManager
import com.lanlatix.weparty.account.login.data.EmailCodeResult
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.setting.data.EmailState
import platform.Result2

/**
 * Account session state and login calls. Server calls return Result2 wrapping a BaseResponse.
 * authorizeThirdParty is the exception: its result is not wrapped in BaseResponse.
 */
interface LoginManager : BaseManager<AccountModule> {

    val uid: Long

    /**
     * All three values are nullable, so callers may pass whatever the server returned without
     * checking it first.
     */
    fun saveLoginInfo(uid: String?, token: String?, device: String?)

    val token: String

    fun isLoggedIn(): Boolean

    suspend fun getLastLoginAccount(): Result2<BaseResponse<String?>>

    fun saveAccount(account: String)

    fun saveToken(token: String?)

    suspend fun sendEmailCode(email: String, lang: String, type: Int): Result2<BaseResponse<EmailCodeResult>>

    suspend fun bindEmail(email: String, code: String): Result2<BaseResponse<Any>>

    suspend fun loginByEmail(email: String, code: String): Result2<BaseResponse<LoginResult>>

    suspend fun isEmailBound(uid: Long): Result2<BaseResponse<Boolean>>

    suspend fun getEmailState(uid: Long): Result2<BaseResponse<EmailState>>

    suspend fun loginWithPassword(
        account: String,
        password: String
    ): Result2<BaseResponse<LoginResult>>

    suspend fun loginWithThirdType(
        thirdType: ThirdType,
        accessToken: String
    ): Result2<BaseResponse<LoginResult>>

    suspend fun requestVerifyCode(
        phoneNumber: String,
        resetPassword: GetVerifyCodeReason
    ): Result2<BaseResponse<Any>>

    /**
     * The code is taken as an Int here, while the reset calls take their verify code as a String.
     */
    suspend fun checkVerifyCode(phoneNumber: String, code: Int): Result2<BaseResponse<Any>>

    suspend fun checkAccount(account: String): Result2<BaseResponse<Any>>

    suspend fun resetPassword(
        uid: String,
        verifyCode: String,
        newPassword: String,
        gui: String
    ): Result2<BaseResponse<Boolean>>

    suspend fun resetPasswordByPhone(
        phoneNumber: String,
        countryCode: String,
        verifyCode: String,
        newPassword: String,
        gui: String
    ): Result2<BaseResponse<Boolean>>

    suspend fun loginWithToken(
        uid: String,
        token: String,
        device: String
    ): Result2<BaseResponse<LoginResult>>

    suspend fun loginWithPhone(
        phoneNumber: String,
        countryCode: String,
        password: String
    ): Result2<BaseResponse<LoginResult>>

    suspend fun authorizeThirdParty(activity: Activity): Result2<Any>

    suspend fun fetchLoginMethods(): Result2<BaseResponse<List<String>>>

    /**
     * Defaults to true. Callers may still pass null explicitly, so implementations must handle
     * three states.
     */
    fun logout(forced: Boolean? = true)

    fun clearSession()

    fun onLoginExpired()

    fun setAutoLogin(isAuto: Boolean)

    fun resetLoginFlow()

    fun clearLoginCache()
}
