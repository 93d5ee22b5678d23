// Stand-in for Facebook Login (a sign-in service that can't be had here): by default a login attempt
// reports to the registered callbacks that the service is unavailable and no one is signed in; after
// a test's own call to setDeviceAccessToken (a Facebook user signed in on the device), a login hands
// the callbacks that access token.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private val callbacks = mutableMapOf<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        if (callbackManager != null) callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        callbacks.remove(callbackManager)
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        val token = deviceAccessToken
        callbacks.values.toList().forEach {
            if (token != null) it.onSuccess(LoginResult(token)) else it.onError(FacebookException("Facebook sign-in is unavailable"))
        }
    }

    fun logOut() {}

    companion object {
        private val instance = LoginManager()
        private var deviceAccessToken: AccessToken? = null

        /** Signs a Facebook user in on the device with [token] (null signs out); only a test calls this. */
        @JvmStatic
        fun setDeviceAccessToken(token: AccessToken?) {
            deviceAccessToken = token
        }

        @JvmStatic
        fun getInstance() = instance
    }
}
