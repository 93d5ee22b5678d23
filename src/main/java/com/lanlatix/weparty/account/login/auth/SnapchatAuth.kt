/*
 * Gets a Snapchat Login Kit access token for ThirdType.SNAPCHAT and reports it to the listener.
 * login initializes the SDK and provider and returns early if a logged-in session exists.
 * Otherwise it registers a login listener and starts a background poll that keeps checking for a
 * session. refresh initializes the provider and asks it to start its own login. The token
 * listener, the login listener and the poll all lead to notifySuccess, which cancels the poll
 * before calling onSuccess.
 */
package com.lanlatix.weparty.account.login.auth

import android.app.Activity
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.account.login.data.ThirdType
import com.snap.corekit.SnapKitInitializer
import com.snap.loginkit.SnapLoginProvider
import com.snap.loginkit.exceptions.AccessTokenException
import com.snap.loginkit.exceptions.LoginException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import login.callback.AccessTokenListener
import login.callback.LoginController
import login.callback.LoginListener

class SnapchatAuth constructor(private var activityRef: WeakReference<Activity>?, private val listener: LevelConfig?) {

    private val thirdType = ThirdType.SNAPCHAT

    /**
     * This stays null until initProvider finds a live activity, and while it is null the calls
     * made through it do nothing.
     */
    private var loginProvider: LoginController? = null

    private var checkJob: Job? = null

    private fun initProvider() {
        // Returning once the provider is set means the SDK is initialized at most once for each
        // instance.
        if (loginProvider != null) return
        activityRef?.get()?.let {
            SnapKitInitializer.initSDK(it.applicationContext)
            loginProvider = SnapLoginProvider.get(it.applicationContext)
        }
    }

    /**
     * Returns true as soon as the provider reports a logged-in session, before any token arrives;
     * the token or the error comes later through the added listener. When needLogin is true, a
     * token error falls back to startLogin.
     */
    private fun fetchAccessToken(needLogin: Boolean): Boolean {
        loginProvider?.apply {
            if (isLoggedIn) {
                addAccessTokenListener(object : AccessTokenListener {
                    override fun onSuccess(accessToken: String) {
                        notifySuccess(accessToken)
                    }

                    override fun onError(error: AccessTokenException) {
                        // The poll passes false here, so a token error during polling does not
                        // re-enter startLogin.
                        if (needLogin) this@SnapchatAuth.startLogin()
                    }
                })
                return true
            }
        }
        return false
    }

    private fun startLogin() {
        // The poll starts before the listener is registered. It ends either through notifySuccess
        // or after its fifteen checks.
        scheduleTokenCheck()
        loginProvider?.apply {
            addLoginListener(object : LoginListener {
                override fun onStart() {
                }

                override fun onSuccess(accessToken: String) {
                    notifySuccess(accessToken)
                }

                override fun onError(exception: LoginException) {
                    AppLogger.logErrorText(
                        "SnapchatAuth",
                        "login fail:${exception.statusCode} ${exception.message}"
                    )
                    // A login error does not cancel the poll, which keeps running until it sees a
                    // session or uses up its checks.
                    notifyError(exception.message ?: "", exception.statusCode)
                }
            })
        }
    }

    fun refresh() {
        initProvider()
        // This is the only place that calls the provider's own startLogin.
        loginProvider?.startLogin()
    }

    fun login() {
        initProvider()
        // When a logged-in session exists, no login listener or poll is added.
        if (fetchAccessToken(true)) return
        startLogin()
    }

    // Polls once a second, up to 15 times, whether a token has become available.
    private fun scheduleTokenCheck() {
        // Cancelling first keeps at most one poll job alive for each instance.
        cancelTokenCheck()
        checkJob = CoroutineScope(Dispatcher.coroutineDispatcher()).launch {
            for (i in 1..15) {
                delay(1_000)
                // The loop exits on the first logged-in check, for example after 3 of 15 seconds.
                // The token itself arrives through the listener that fetchAccessToken added.
                if (fetchAccessToken(false)) {
                    break
                }
            }
        }
    }

    private fun cancelTokenCheck() {
        checkJob?.cancel()
        checkJob = null
    }

    private fun notifySuccess(token: String) {
        // Cancelling here stops the poll from adding further token listeners after a token has
        // been delivered.
        cancelTokenCheck()
        listener?.onSuccess(thirdType, token)
    }

    private fun notifyError(errorMessage: String, errorCode: Int) {
        listener?.onError(thirdType, errorMessage, errorCode)
    }
}
