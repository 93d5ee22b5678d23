/*
 * Uses the shared Facebook LoginManager to get an access token string for ThirdType.FB and passes
 * it to the listener. startLogin registers a callback using this instance's CallbackManager, logs
 * out any existing session, and then starts a read-permission login. The host activity must
 * forward its results through onActivityResult so that the CallbackManager can route them to that
 * callback.
 */
package com.lanlatix.weparty.account.login.auth

import android.app.Activity
import android.content.Intent
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.account.login.data.ThirdType
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.lang.ref.WeakReference
import permissions.LazyValue

class FacebookAuth constructor(private var activityRef: WeakReference<Activity>?, private val listener: LevelConfig?) {

    private val thirdType = ThirdType.FB

    /**
     * Created once for each instance and used both for registerCallback and for onActivityResult.
     * Results reach the callback only when the same manager is used in both places.
     */
    private var callbackManager: CallbackManager? = CallbackManager.Factory.create()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun startLogin() {
        activityRef?.get()?.let {
            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        // If the activity has been collected by the time the result arrives, the
                        // result is dropped and the listener is never called.
                        activityRef?.get() ?: return
                        with(result.accessToken.token) {
                            // An empty token string is reported as an error, not as a success.
                            if (isEmpty()) {
                                listener?.onError(thirdType, "token null", null)
                            } else {
                                listener?.onSuccess(thirdType, this)
                            }
                        }
                    }

                    override fun onCancel() {
                        listener?.onCancel(thirdType)
                    }

                    override fun onError(error: FacebookException) {
                        AppLogger.logErrorText("tag_fb_auth", "Facebook auth onError, $error")
                        listener?.onError(thirdType, error.message ?: "", null)
                        // An authorization error logs out any current access token, so the next
                        // attempt does not reuse it.
                        if (error is FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut()
                            }
                        }
                        // The callback is unregistered only on error. Success and cancel leave it
                        // registered on the LoginManager.
                        if (callbackManager != null) {
                            LoginManager.getInstance().unregisterCallback(callbackManager)
                        }
                    }
                })

            // Logging out first makes each login begin without a previously cached session.
            logout()
            LoginManager.getInstance().logInWithReadPermissions(it, LazyValue.readPermissions())
        }
    }

    private fun logout() {
        // Any exception from logOut is logged and swallowed, so it cannot stop the login call that
        // follows it.
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            AppLogger.logErrorText("tag_fb_auth", "logout exp:$e")
        }
    }
}
