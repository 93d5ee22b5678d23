/*
 * Keeps the signed-in session (login flag, uid and access token) in memory and writes every change
 * through to AppPref, so a new instance starts from the stored session. It sends the login,
 * verification-code, email and password requests to AccountService. Each login call that gets a
 * Success with data runs onLoginSuccess and then notifyLogin, so the session and refresh token are
 * stored before listeners hear of it. Two network event listeners, subscribed in the constructor,
 * turn a multipoint-login kick push into kickOut and a refresh-token push into refreshToken. An
 * atomic flag lets only one refresh run at a time; an expired token that cannot be refreshed, or a
 * ban, ends in logout, which clears the session and resets many feature modules, and kickOut,
 * which routes to the login screen in a fresh task.
 */
package com.lanlatix.weparty.account.login.manager

import android.app.Activity
import android.content.Intent
import app.account.AccountService
import app.locale2.CountryCodeResolver
import app.network.response.BaseResponse
import request.AccountLoginReq
import request.MailLoginReq
import app.stub.GetVerifyCodeReq
import app.stub.HeadlineData
import request.ResetMailPasswordReq
import request.MailVerifyCodeReq
import request.GoogleMailByDeviceReq
import app.stub.LoginReq
import request.UpdateMailUserInfoReq
import request.PhoneLoginReq
import app.stub.PkInfoPush
import request.ValidateVerifyCodeReq
import request.RefreshTokenReq
import request.ResetPhoneLoginPasswordReq
import platform.ApiResult
import platform.ServerError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.SystemInfo
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.ban.getBanManager
import com.lanlatix.weparty.account.login.LoginActivity
import com.lanlatix.weparty.account.login.auth.GoogleLoginAuth
import com.lanlatix.weparty.account.login.data.EmailCodeResult
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.data.LoginResult
import com.lanlatix.weparty.account.login.data.ThirdType
import com.lanlatix.weparty.account.login.phone.PhoneInputActivity
import com.lanlatix.weparty.account.stat.AccountLogoutStatEvent
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.debug.DebugActivity
import com.lanlatix.weparty.module.account.AccountLocalService
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.account.AccountListener
import com.lanlatix.weparty.module.account.data.AccountErrorRefreshTokenEmpty
import com.lanlatix.weparty.module.account.data.AccountErrorTokenRefreshing
import com.lanlatix.weparty.module.account.data.UserKickReason
import com.lanlatix.weparty.module.anchor.AnchorModule
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.skin.SkinModule
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.setting.SettingPref
import com.lanlatix.weparty.setting.data.EmailState
import com.lanlatix.weparty.storage.AppPref
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class LoginManager : BaseFrame<AccountListener>(), LoginManagerApi {

    /**
     * Together with token and userId, this is read from AppPref once in init and afterwards
     * changed only through the setters, which write the same value back to AppPref; the getters
     * read these fields, not AppPref.
     */
    private var isLoggedIn: Boolean = false
    private var token: String = ""
    private var userId: Long = 0L
    private val kickOutReceiver = KickNotifyReceiver()
    private val refreshTokenReceiver = RefreshTokenNotifyReceiver()
    /**
     * Lazy, so the AccountService is first requested from the network service on the first server
     * call, not during construction.
     */
    private val loginService by lazy {
        App.instance.networkService.getService(AccountService::class.java)
    }
    /**
     * sourceName and sourceId are set by saveLoginInfo and read by onLoginSuccess for
     * OperationModule.recordEvent; sourceExtra is stored but not read in this class.
     */
    private var sourceName: String = ""
    private var sourceId: String = ""
    private var sourceExtra: String = ""
    /**
     * Taken with compareAndSet at the start of suspendRefreshToken and set back to false on each
     * of its return paths; a caller that finds it already true gets AccountErrorTokenRefreshing
     * instead of a second refresh.
     */
    private val refreshInProgress = AtomicBoolean(false)
    /**
     * True only while kickOut is running its logout, so a kickOut call made during that logout
     * returns at once instead of logging out and routing a second time.
     */
    private var isHandlingKick = false
    /**
     * Written by setAutoLogin and reset to false by logout; nothing else in this class reads it.
     */
    private var isLoginInProgress = false
    /**
     * inviteUidCode and shareScene are filled by handleInvite and sent with the next call to
     * login(); nothing here clears them, so they are sent again on later logins.
     */
    private var inviteUidCode: String? = null
    private var shareScene: String? = null
    /**
     * The session is restored from AppPref before the two receivers are subscribed, so a kick or
     * refresh event handled after subscription sees the stored uid and token. The setters write
     * the same values back to AppPref.
     */
    init {
        setLoggedIn(loggedIn = AppPref.isLogin)
        setUserId(uid = AppPref.uid)
        setToken(value = AppPref.token)
        App.instance.networkService.subscribe(kickOutReceiver)
        App.instance.networkService.subscribe(refreshTokenReceiver)

        getBanManager().init()
    }

    /**
     * 被踢通知接收者。
     */
    private inner class KickNotifyReceiver :
        EventListener<HeadlineData> {
        /**
         * Events are matched to this receiver by this key; the multipoint-login reason is tested
         * separately in accept.
         */
        override fun getEventKey(): String = "USER_LOGIN_KICK_NOTIFY"

        /**
         * A null payload or any other kick reason is dropped here and never reaches onEvent; only
         * REASON_KICK_ONLINE_BY_MULTIPOINT_LOGIN goes on to handleKickOut.
         */
        override fun accept(data: HeadlineData?): Boolean {
            if (data == null) {
                return false
            }
            return data.reason == UserKickReason.REASON_KICK_ONLINE_BY_MULTIPOINT_LOGIN.value
        }

        override fun onEvent(data: HeadlineData) {
            handleKickOut(data)
        }
    }

    /**
     * 刷新 token 通知接收者。
     */
    private inner class RefreshTokenNotifyReceiver :
        EventListener<PkInfoPush> {
        override fun getEventKey(): String = "REFRESH_TOKEN_NOTIFY"
        /**
         * Any non-null payload triggers a refresh; none of its fields are read.
         */
        override fun accept(data: PkInfoPush?): Boolean {
            return data != null
        }

        override fun onEvent(data: PkInfoPush) {
            refreshToken()
        }
    }

    /**
     * Renamed on the JVM so this method does not clash with the getter generated for the delegated
     * loginService property.
     */
    @JvmName("loginServiceInstance")
    private fun getLoginService(): AccountService {
        return loginService
    }

    fun isOnLoginScreen(): Boolean {
        // Tests the type of the foreground activity; kickOut and logout use it to skip routing
        // when the login screen is already showing.
        return AppUtil.currentActivity() is LoginActivity
    }

    fun isOnDebugOrPhoneInput(): Boolean {
        // kickOut clears the session but keeps the screen when one of these two activities is in
        // front.
        return AppUtil.currentActivity() is DebugActivity ||
                AppUtil.currentActivity() is PhoneInputActivity
    }

    override fun setUserId(uid: Long) {
        userId = uid
        AppPref.uid = uid
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
        AppPref.isLogin = loggedIn
    }

    override fun setToken(value: String) {
        token = value
        AppPref.token = value
    }

    override fun getToken(): String {
        return token
    }

    override fun getUid(): Long {
        return userId
    }

    override fun isLoggedIn(): Boolean {
        return isLoggedIn
    }

    fun getDeviceId(): String {
        // The advertising ID comes first; only when it is empty is the cached device id used, and
        // "" when that is null too. Example: obtainGaId returns "" and the cache holds nothing, so
        // the result is "".
        val deviceId: String = App.instance.googleService.obtainGaId()
        return deviceId.ifEmpty {
            App.instance.deviceIdService.getCachedDeviceId() ?: ""
        }
    }

    /**
     * Stores the whole session before any listener hears of it: login flags, uid and token through
     * the setters, the refresh token, the profile and the login type, then records the source
     * saved by saveLoginInfo. Callers invoke notifyLogin only after this returns.
     */
    fun onLoginSuccess(result: LoginResult, type: ThirdType) {
        AppPref.deviceLogined = true
        setLoggedIn(loggedIn = true)
        setUserId(uid = result.userInfo.uid)
        setToken(value = result.token)
        AppPref.refreshToken = result.refreshToken
        ProfileModule.saveUserInfo(result.userInfo)
        AccountLocalService.setLoginType(type = type.value)
        OperationModule.recordEvent(
            type = sourceName,
            detail = sourceId
        )
    }

    /**
     * Each call overwrites all three values; they stay until the next call and go with every later
     * successful login.
     */
    override fun saveLoginInfo(sourceName: String, sourceId: String, sourceExtra: String) {
        this.sourceName = sourceName
        this.sourceId = sourceId
        this.sourceExtra = sourceExtra
    }

    /**
     * 执行踢出逻辑，将用户登出并跳转到登录页面
     * 这是核心的踢出逻辑执行方法，会立即执行踢出操作
     *
     * @param reason 踢出原因
     * @param message 踢出提示内容，可为null
     */
    fun kickOut(
        reason: UserKickReason,
        message: String? = null
    ) {
        // A nested call made while the first one is still inside logout returns here, so there is
        // one logout and at most one navigation.
        if (isHandlingKick) {
            return
        }
        isHandlingKick = true

        // false means logout clears the session without routing, so kickOut alone navigates and
        // can attach the reason extras.
        logout(false)
        // The login screen is already in front, so there is nothing to route to; the guard is
        // reset before returning.
        if (isOnLoginScreen()) {
            isHandlingKick = false
            return
        }
        isHandlingKick = false
        // The session is already cleared; on the debug and phone-input screens the user stays
        // where they are.
        if (isOnDebugOrPhoneInput()) {
            return
        }
        // NEW_TASK with CLEAR_TASK drops the back stack so no signed-in screen stays reachable;
        // the login screen gets the reason code and the message, which may be null.
        Router.route(
            context = AppUtil.currentContext(),
            url = "/login"

        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("key_kick_out_reason", reason.value)
            .putExtra("key_kick_out_content", message)
            .navigate()

    }

    /**
     * The push payload is not read; the reason is always multipoint login. It runs on
     * Dispatcher.dispatcher() because kickOut navigates.
     */
    fun handleKickOut(kickData: HeadlineData) {
        launch(context = Dispatcher.dispatcher()) {
            kickOut(reason = UserKickReason.REASON_KICK_ONLINE_BY_MULTIPOINT_LOGIN)
        }
    }

    /**
     * Keeps the invite that opened the login screen; the next third-party login sends it, so the
     * server credits the inviter.
     */
    fun handleInvite(inviteUidCode: String?, inviteRoomIdCode: String?, shareScene: String?) {
        // A null argument keeps the earlier value, and inviteRoomIdCode is ignored. Example:
        // handleInvite("a", null, "s") and then handleInvite(null, null, null) leave inviteUidCode
        // "a" and shareScene "s".
        this.inviteUidCode = inviteUidCode ?: this.inviteUidCode
        this.shareScene = shareScene ?: this.shareScene
    }

    override fun notifyLogout() {
        // Fans out to every AccountListener registered with this frame.
        notifyListeners { it.onLogout() }
    }

    override fun notifyLogin() {
        notifyListeners { it.onLogin() }
    }

    /**
     * 异步刷新登录 token，成功后更新本地 token。
     */
    override fun refreshToken() {
        // The refresh result is thrown away, including the AccountErrorTokenRefreshing refusal
        // when a refresh is already running.
        launch {
           suspendRefreshToken()
        }
    }

    override fun checkRemoteVirtualAppConfig() {
        launch {
            // When the security service reports a remote virtual app, logout(true) clears the
            // session and routes to "/login" unless the login screen is in front.
            if (App.instance.securityService.checkRemoteVirtualApp()) {
                logout(true)
            }
        }
    }

    /**
     * token 过期时尝试刷新，刷新失败则上报登出事件并踢出登录。
     */
    override fun onTokenExpire() {
        // With no session there is nothing to refresh, so neither the report nor the kick happens.
        if (!isLoggedIn()) {
            return
        }
        launch {
            val result = suspendRefreshToken()
            // Only a refresh that ends in Failure leads to the stat report and the kick; one refused
            // because another refresh is running leaves the outcome to that one. The kick runs on
            // Dispatcher.dispatcher() because it navigates.
            if (result is ApiResult.Failure && result.error !is AccountErrorTokenRefreshing) {
                AccountLogoutStatEvent(action = AccountLogoutStatEvent.Action.TOKEN_EXPIRE)
                    .apply {
                        getParams().putUid(ProfileModule.getCurrentUid())
                    }.report()
                withContext(Dispatcher.dispatcher()) {
                    kickOut(reason = UserKickReason.REASON_LOCAL_KICK_TOKEN_EXPIRE)
                }
            }
        }
    }

    /**
     * 邮箱验证码登录。
     */
    override suspend fun emailCodeLogin(
        email: String,
        code: String
    ): ApiResult<BaseResponse<LoginResult>> {
        // The email goes in as the account and the code as the password. The request carries
        // ThirdType.GOOGLE.value, while the session is saved as ThirdType.EMAIL.
        val deviceIdToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val isEmulator = App.instance.securityService.isEmulator()
        val isVirtualApp = App.instance.securityService.isVirtualApk()
        val attributionId = AttributionModule.getAttributionId()
        val data = getLoginService().loginWithAccount(
            AccountLoginReq(
                account = email,
                password = code,
                loginType = ThirdType.GOOGLE.value,
                deviceId = getDeviceId(),
                deviceFt = deviceIdToken,
                isEmulator = isEmulator,
                isVirtualApp = isVirtualApp,
                attributionId = attributionId,
            ),
        )
        // A Success whose body has null data is returned without changing the session or notifying
        // listeners; a Failure is returned as it is.
        if (data is ApiResult.Success) {
            data.value.data?.let {
                onLoginSuccess(result = it, type = ThirdType.EMAIL)
                notifyLogin()
            }
        }
        return data
    }

    /**
     * 邮箱登录。
     */
    override suspend fun emailLogin(
        email: String,
        code: String
    ): ApiResult<BaseResponse<LoginResult>> {
        val deviceToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val isEmulator = App.instance.securityService.isEmulator()
        val isVirtualApp = App.instance.securityService.isVirtualApk()
        val attributionId = AttributionModule.getAttributionId()
        // Uses the mail endpoint; the code goes in the number field and the channel is
        // ThirdType.EMAIL.
        val data = getLoginService().mailLogin(
            MailLoginReq(
                email = email,
                number = code,
                channel = ThirdType.EMAIL.value,
                deviceId = getDeviceId(),
                deviceFt = deviceToken,
                isEmulator = isEmulator,
                isVirtualApp = isVirtualApp,
                attributionId = attributionId
            ),
        )
        if (data is ApiResult.Success) {
            data.value.data?.let {
                onLoginSuccess(result = it, type = ThirdType.EMAIL)
                notifyLogin()
            }
        }
        return data
    }

    /**
     * 手机登录接口
     * @param phone 手机号
     * @param password 密码
     * @return 登录结果
     */
    override suspend fun phonePasswordLogin(
        phone: String,
        password: String,
        extra: String,
    ): ApiResult<BaseResponse<LoginResult>> {
        val deviceIdToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val isEmulator = App.instance.securityService.isEmulator()
        val isVirtualApk = App.instance.securityService.isVirtualApk()
        val attributionId = AttributionModule.getAttributionId()
        // Shares the phoneLogin endpoint with phoneVerifyCodeRegister; here password is filled and
        // phoneNumber is empty, and extra goes in as kk.
        val data = getLoginService().phoneLogin(
            PhoneLoginReq(
                phone = phone,
                password = password,
                phoneNumber = "",
                deviceId = getDeviceId(),
                deviceFt = deviceIdToken,
                kk = extra,
                isEmulator = isEmulator,
                isVirtualApp = isVirtualApk,
                attributionId = attributionId,
            )
        )
        if (data is ApiResult.Success) {
            data.value.data?.let {
                onLoginSuccess(result = it, type = ThirdType.PHONE)
                notifyLogin()
            }
        }
        return data
    }

    /**
     * 手机登录接口
     * @param phone 手机号
     * @param code 验证码
     * @return 登录结果
     */
    override suspend fun phoneVerifyCodeRegister(
        phone: String,
        code: String,
        extra: String,
    ): ApiResult<BaseResponse<LoginResult>> {
        val deviceIdToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val isEmulator = App.instance.securityService.isEmulator()
        val isVirtualApk = App.instance.securityService.isVirtualApk()
        val attributionId = AttributionModule.getAttributionId()
        // Same endpoint and request as phonePasswordLogin, but password is empty and the
        // verification code goes in phoneNumber.
        val data = getLoginService().phoneLogin(
            PhoneLoginReq(
                phone = phone,
                password = "",
                phoneNumber = code,
                deviceId = getDeviceId(),
                deviceFt = deviceIdToken,
                kk = extra,
                isEmulator = isEmulator,
                isVirtualApp = isVirtualApk,
                attributionId = attributionId,
            )
        )
        if (data is ApiResult.Success) {
            data.value.data?.let {
                onLoginSuccess(result = it, type = ThirdType.PHONE)
                notifyLogin()
            }
        }
        return data
    }

    /**
     * 获取 Google 邮箱账号。
     */
    override suspend fun getGoogleEmailAccount(): ApiResult<BaseResponse<List<String>>> {
        val deviceIdToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        // Only a lookup for this device; the session is not touched.
        return getLoginService().getGoogleMailByDevice(
            GoogleMailByDeviceReq(
                deviceId = getDeviceId(),
                deviceFt = deviceIdToken
            )
        )
    }

    /**
     * 获取 Email 验证码。
     */
    override suspend fun getEmailCode(
        email: String,
        type: Int
    ): ApiResult<BaseResponse<Any?>> {
        val deviceIdToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val deviceId = getDeviceId()
        // type is passed through unchanged; nothing is stored from the reply.
        return getLoginService().verifyMailCode(
            MailVerifyCodeReq(
                email = email,
                deviceId = deviceId,
                deviceFt = deviceIdToken,
                type = type
            )
        )
    }

    /**
     * 执行 token 刷新逻辑，确保仅有一个刷新流程在执行。
     *
     * @return ApiResult 刷新结果。
     */
    suspend fun suspendRefreshToken(): ApiResult<Any?> {
        // 若已有刷新请求进行中，则拒绝重复刷新
        if (!refreshInProgress.compareAndSet(false, true)) {
            // The flag stays true here because it belongs to the refresh that is already running,
            // and that refresh will reset it.
            return ApiResult.Failure(AccountErrorTokenRefreshing())
        }

        // 没有 refreshToken 时直接登出并踢回登录页
        if (AppPref.refreshToken.isEmpty()) {
            // Runs on Dispatcher.dispatcher() because kickOut navigates; kickOut calls
            // logout(false) again, which only repeats the clearing.
            withContext(Dispatcher.dispatcher()) {
                logout(false)
                kickOut(reason = UserKickReason.REASON_LOCAL_KICK_TOKEN_EXPIRE)
            }
            // 重置刷新标志（避免后续永久锁死）
            refreshInProgress.set(false)
            return ApiResult.Failure(AccountErrorRefreshTokenEmpty())
        }

        var success = false
        // The default result when no attempt returns a Failure. Example: three Success replies
        // that each carry an empty token return this ServerError.
        var failureResult: ApiResult<Any?> = ApiResult.Failure(ServerError())

        // Tries up to three times (attempts 1, 2 and 3). A Success with a null or empty token
        // counts as a failed attempt but does not replace failureResult.
        for (attempt in 1 until 4) {

            // logout sets the refresh token to "", so a logout while attempts are in progress ends
            // the loop early.
            if (AppPref.refreshToken.isEmpty()) {
                break
            }

            // 核心请求
            val result = getLoginService().refreshToken(
                RefreshTokenReq(
                    token = getToken(),
                    refreshToken = AppPref.refreshToken
                )
            )

            if (result is ApiResult.Success) {
                val newToken = result.value.data
                // Only a non-empty token is stored. The refresh token itself is not renewed; the
                // same one is sent on later refreshes.
                if (!newToken.isNullOrEmpty()) {
                    setToken(newToken)
                    success = true
                    break
                }
            } else if (result is ApiResult.Failure) {
                // The latest Failure wins. Example: attempt 1 fails with A and attempt 2 with B,
                // then attempt 3 is a Success with an empty token, so B is returned.
                failureResult = result
            }
        }
        // 重置刷新标志
        refreshInProgress.set(false)

        return if (success) {
            ApiResult.Success(true)
        } else {
            // 返回最后一次失败结果
            failureResult
        }
    }

    override fun setAutoLogin(auto: Boolean) {
        // Only sets isLoginInProgress; nothing else happens.
        isLoginInProgress = auto
    }

    override fun logout(clearSetting: Boolean?) {
        // Clears the session and persists the cleared values first, so listeners told below see
        // uid 0, an empty token and isLoggedIn false.
        setLoggedIn(loggedIn = false)
        setUserId(uid = 0)
        setToken(value = "")
        isLoginInProgress = false
        AppPref.needRegister = true
        AppPref.refreshToken = ""
        SettingPref.emailStr = ""
        val accountName = AccountLocalService.getAccountName()
        // Google access is revoked only when there is a current activity; without one this step is
        // skipped.
        AppUtil.currentActivity()?.let { activity ->
            GoogleLoginAuth(null).revokeAccess(user = accountName, context = activity)
        }
        AccountLocalService.setLoginType(type = "")

        // Listeners are told before the feature modules reset their caches and config.
        notifyLogout()
        WalletModule.refresh()
        GiftModule.reset()
        RoomModule.reset()
        EmotionModule.clear()
        MessageModule.refresh()
        AnchorModule.clear()
        FollowModule.clear()
        FamilyModule.clear()
        GameModule.clearGameCache()
        SkinModule.refresh()
        OperationModule.release()
        getGlobalConfigManager().logout()
        // Only true routes to "/login", in a cleared task; when the login screen is already in
        // front, it returns without routing.
        if (clearSetting == true) {
            if (isOnLoginScreen()) return
            Router.route(
                context = AppUtil.currentContext(),
                url = "/login"
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigate()
        }

    }

    /**
     * 检查账号是否已注册。
     */
    override suspend fun checkAccount(email: String): ApiResult<BaseResponse<Any?>> {
        // The email is sent as the account checked by checkPhoneRegistered, along with this
        // device's id.
        return getLoginService().checkPhoneRegistered(
            email,
            getDeviceId()
        )
    }

    /**
     * 验证邮箱验证码是否正确。
     */
    override suspend fun checkPhoneCode(
        email: String,
        code: String,
        token: String,
        credentials: String
    ): ApiResult<BaseResponse<Boolean>> {
        // The token argument becomes the request's deviceId, and credentials are passed to the
        // service separately.
        return getLoginService().resetMailPassword(
            ResetMailPasswordReq(
                email = email,
                code = code,
                deviceId = token
            ),
            credentials,
        )
    }

    /**
     * 重置密码。
     */
    override suspend fun resetPassword(
        password: String,
        account: String,
        flag: String,
        credentials: String,
        token: String
    ): ApiResult<BaseResponse<Boolean>> {
        // flag is sent as the uid field of the request; credentials and token are passed to the
        // service separately.
        return getLoginService().updateMailUserInfo(
            UpdateMailUserInfoReq(
                uid = flag,
                email = account,
                password = password
            ),
            credentials,
            token
        )
    }

    /**
     * 绑定邮箱时发送Email验证码。
     */
    override suspend fun sendEmailCode(
        email: String,
        token: String,
        type: Int
    ): ApiResult<BaseResponse<EmailCodeResult>> {
        // The request is built by position, in the order email, token, type.
        return getLoginService().validateMailVerifyCode(
            ValidateVerifyCodeReq(email, token, type)
        )
    }

    /**
     * 绑定邮箱接口。
     */
    override suspend fun bindEmail(
        email: String,
        code: String
    ): ApiResult<BaseResponse<Any?>> {
        return getLoginService().resetPhoneLoginPassword(
            ResetPhoneLoginPasswordReq(
                email = email,
                code = code
            )
        )
    }

    /**
     * 获取当前用户邮箱状态。
     */
    override suspend fun getEmailState(uid: Long): ApiResult<BaseResponse<EmailState>> {
        // The request carries ProfileModule.getCurrentUid(); the uid argument is not used.
        return getLoginService().getUserMailStatus(
            ProfileModule.getCurrentUid(),
        )
    }

    /**
     * 验证Gmail是否绑定。
     */
    override suspend fun isEmailBound(token: Long): ApiResult<BaseResponse<Boolean>> {
        // The token argument is the only value sent to unbindMail.
        return getLoginService().unbindMail(
            token
        )
    }

    override fun notifyVerifyCode(verifyCode: String) {
        // Fans the code out to every registered listener; nothing is stored.
        notifyListeners { it.onVerifyCode(verifyCode) }
    }

    override fun onUserBanned(tipContent: String?) {
        launch(context = Dispatcher.dispatcher()) {
            // The stat is reported before logout so it still carries the banned user's uid; after
            // logout the uid is 0.
            AccountLogoutStatEvent(action = AccountLogoutStatEvent.Action.USER_BANNED)
                .apply {
                    getParams().putUid(AccountModule.getUid())
                }.report()
            // logout() takes the default true, so it may route to "/login" first; kickOut then
            // returns at once if the login screen is already in front, and otherwise routes again
            // with the ban reason and message.
            logout()
            kickOut(
                reason = UserKickReason.REASON_LOCAL_KICK_BLOCK,
                message = tipContent
            )
        }
    }

    /**
     * 第三方登录入口。
     *
     * @param channel 登录渠道类型。
     * @param credentials 第三方登录凭证。
     * @return 返回服务端登录结果（BaseResponse<LoginResult>），包含用户信息与令牌。
     */
    override suspend fun login(
        channel: ThirdType,
        credentials: String
    ): ApiResult<BaseResponse<LoginResult>> {
        // A null device token and a null attribution id are sent as "". The inviter and share
        // scene come from handleInvite. Only the two environment flags are logged, not the
        // credentials.
        val deviceFt = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()
        val isEmulator = App.instance.securityService.isEmulator()
        val isVirtualApk: Boolean = App.instance.securityService.isVirtualApk()
        val attributionId = AttributionModule.getAttributionId()
        AppLogger.logInfoText(
            "tag_account_login",
            "login, isVirtualApk:$isVirtualApk, isEmulator${isEmulator}"
        )
        val data = getLoginService().login(
            LoginReq(
                thirdType = channel.value,
                deviceId = getDeviceId(),
                newDeviceId = deviceFt ?: "",
                accessToken = credentials,
                fromSimulator = isEmulator,
                virtualApk = isVirtualApk,
                appsflyerId = attributionId ?: "",
                appLang = App.instance.languageManager.languageCode,
                systemLang = SystemInfo.getSystemLang(),
                country = CountryCodeResolver.getRegionCode(),
                inviter = inviteUidCode,
                shareScene = shareScene
            )
        )
        // A Success whose body has null data is returned without changing the session or notifying
        // listeners; a Failure is returned as it is.
        if (data is ApiResult.Success) {
            data.value.data?.let {
                onLoginSuccess(result = it, type = channel)
                notifyLogin()

            }
        }
        return data
    }


    /**
     * 启动 SMS Retriever 监听短信验证码，并把回调结果转换为挂起函数的返回值。
     *
     * @param context 用于获取 SmsRetrieverClient 的 Activity。
     * @return 启动结果。
     */
    override suspend fun startSmsRetriever(context: Activity): ApiResult<Any?> {
        // Suspends until the retriever task reports back: Success(true) when it starts,
        // Failure(ServerError) when it fails. The code itself arrives later through
        // notifyVerifyCode, not through this result.
        return suspendCancellableCoroutine { cont ->
            val client = SmsRetriever.getClient(context)
            val task = client.startSmsRetriever()

            task.addOnSuccessListener { cont.resume(ApiResult.Success(true)) }
                .addOnFailureListener { cont.resume(ApiResult.Failure(ServerError())) }
        }
    }


    override suspend fun getLastLoginAccount(): ApiResult<BaseResponse<String>> {
        // Returns the service reply as it is; nothing is stored.
        return getLoginService().getAppleClientSecret()
    }

    /**
     * 获取验证码
     * @param phone 手机号
     * @param reason 获取验证码原因
     */
    override suspend fun phoneVerifyCode(
        phone: String,
        reason: GetVerifyCodeReason
    ): ApiResult<BaseResponse<Any?>> {
        val deviceIdToken = App.instance.deviceIdService.getNewDeviceIdErrorEmpty()

        // A null device token is sent as "", and the reason is sent as its numeric value.
        val payload = GetVerifyCodeReq(
            phoneNumber = phone,
            lang = App.instance.languageManager.languageCode,
            deviceId = getDeviceId(),
            newDeviceId = deviceIdToken ?: "",
            reasonCode = reason.value
        )

        return getLoginService().verifyPhoneCode(req = payload)
    }

    override fun deleteAccount() {
        launch {
            // On success the session is cleared on Dispatcher.dispatcher() and logout(true) routes
            // to "/login". On failure the error is only logged and the user stays signed in.
            val data = getLoginService().deleteUser()
            if (data is ApiResult.Success) {
                withContext(Dispatcher.dispatcher()) {
                    logout(true)
                }
            } else if (data is ApiResult.Failure) {
                withContext(Dispatcher.dispatcher()) {
                    AppLogger.logInfoText("tag_account_login", "deleteAccount failed: $data")
                }
            }
        }
    }


}

/**
 * Created on the first loginManager() call; construction runs init, which restores the session
 * from AppPref and subscribes both receivers. Kotlin's default lazy is synchronized, so only one
 * instance is built.
 */
private val loginManagerInstance by lazy { LoginManager() }

/** The app's one LoginManager. */
fun loginManager(): LoginManager = loginManagerInstance

/**
 * Account session state and the login calls. Server calls return ApiResult wrapping a BaseResponse.
 */
interface LoginManagerApi {
    fun setUserId(uid: Long)
    fun setLoggedIn(loggedIn: Boolean)
    fun setToken(value: String)
    fun getToken(): String
    fun getUid(): Long
    fun isLoggedIn(): Boolean
    fun saveLoginInfo(sourceName: String, sourceId: String, sourceExtra: String)
    fun notifyLogout()
    fun notifyLogin()
    fun refreshToken()
    fun checkRemoteVirtualAppConfig()
    fun onTokenExpire()
    suspend fun emailCodeLogin(email: String, code: String): ApiResult<BaseResponse<LoginResult>>
    suspend fun emailLogin(email: String, code: String): ApiResult<BaseResponse<LoginResult>>
    suspend fun phonePasswordLogin(phone: String, password: String, extra: String): ApiResult<BaseResponse<LoginResult>>
    suspend fun phoneVerifyCodeRegister(phone: String, code: String, extra: String): ApiResult<BaseResponse<LoginResult>>
    suspend fun getGoogleEmailAccount(): ApiResult<BaseResponse<List<String>>>
    suspend fun getEmailCode(email: String, type: Int): ApiResult<BaseResponse<Any?>>
    fun setAutoLogin(auto: Boolean)

    /** Only true navigates to "/login"; null and false leave the current screen alone. */
    fun logout(clearSetting: Boolean? = true)
    suspend fun checkAccount(email: String): ApiResult<BaseResponse<Any?>>
    suspend fun checkPhoneCode(email: String, code: String, token: String, credentials: String): ApiResult<BaseResponse<Boolean>>
    suspend fun resetPassword(password: String, account: String, flag: String, credentials: String, token: String): ApiResult<BaseResponse<Boolean>>
    suspend fun sendEmailCode(email: String, token: String, type: Int): ApiResult<BaseResponse<EmailCodeResult>>
    suspend fun bindEmail(email: String, code: String): ApiResult<BaseResponse<Any?>>
    suspend fun getEmailState(uid: Long): ApiResult<BaseResponse<EmailState>>
    suspend fun isEmailBound(token: Long): ApiResult<BaseResponse<Boolean>>
    fun notifyVerifyCode(verifyCode: String)
    fun onUserBanned(tipContent: String?)
    suspend fun login(channel: ThirdType, credentials: String): ApiResult<BaseResponse<LoginResult>>
    suspend fun startSmsRetriever(context: Activity): ApiResult<Any?>
    suspend fun getLastLoginAccount(): ApiResult<BaseResponse<String>>
    suspend fun phoneVerifyCode(phone: String, reason: GetVerifyCodeReason): ApiResult<BaseResponse<Any?>>
    fun deleteAccount()
}
