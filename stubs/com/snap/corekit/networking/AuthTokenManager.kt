// Stand-in for the Snap kit's token manager (see ../CoreKit.kt). Snapchat's app and servers can't
// be had: no user is ever signed in, a token grant starts and then fails, and a refresh finds no
// refresh token.
package com.snap.corekit.networking

import com.snap.corekit.controller.LoginStateController
import com.snap.corekit.metrics.models.KitType
import com.snap.corekit.models.SnapKitFeatureOptions
import java.lang.reflect.Proxy

enum class RefreshAccessTokenResultError { NETWORK_ERROR, REVOKED_SESSION, NO_REFRESH_TOKEN, BUSY, UNKNOWN }

interface RefreshAccessTokenResult {
    fun onRefreshSuccess(accessToken: String)
    fun onRefreshFailure(error: RefreshAccessTokenResultError)
}

class AuthTokenManager(private val controller: LoginStateController) {
    fun startTokenGrant(options: SnapKitFeatureOptions) {
        controller.onLoginStart()
        controller.onLoginFailed()
    }

    fun startLogin() = startTokenGrant(SnapKitFeatureOptions())

    fun getAccessToken(): String? = null

    fun refreshAccessToken(callback: RefreshAccessTokenResult) {
        callback.onRefreshFailure(RefreshAccessTokenResultError.NO_REFRESH_TOKEN)
    }

    fun isUserLoggedIn(): Boolean = false
}

/** Makes the kit's API clients; with no Snapchat server to reach, a client's calls fail. */
class ClientFactory {
    fun <T> createClient(api: Class<T>, kitType: KitType, version: String): T =
        api.cast(Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, method, _ ->
            throw UnsupportedOperationException("no Snapchat server: ${method.name}")
        })
}
