/*
 * Runs a Sign in with Apple authorization-code flow through AppAuth and reports the outcome to the
 * listener under ThirdType.APPLE. startLogin must run first, because it creates the AuthState and
 * AuthorizationService that onActivityResult later reads, and it launches the authorization
 * activity under RC_AUTH. The host activity must pass its results to onActivityResult. A
 * successful code is exchanged for tokens, and performActionWithFreshTokens then supplies the ID
 * token, which is what onSuccess receives. A missing intent, a missing response and any unknown
 * result code end in onError, and a cancelled activity ends in onCancel.
 */
package com.lanlatix.weparty.account.login.auth

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.core.net.toUri
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.weparty.account.login.data.ThirdType
import java.lang.ref.WeakReference
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.ClientSecretPost

class AppleAuth constructor(private var activityRef: WeakReference<Activity>?, private val listener: LevelConfig?, private var nonce: String?) {

    private val thirdType = ThirdType.APPLE

    /**
     * A new AuthState is built on each startLogin and is updated with both the authorization and
     * the token responses. Because it is lateinit, reading it before startLogin has run throws.
     */
    lateinit var authState: AuthState

    private lateinit var authorizationService: AuthorizationService

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RC_AUTH is handled, so results for other request codes produce no listener call.
        when (requestCode) {
            RC_AUTH -> {
                when (resultCode) {
                    RESULT_OK -> {
                        if (data == null) {
                            listener?.onError(thirdType, "AppleId code authorization failed", null)
                            return
                        }
                        // AppAuth puts either a response or an exception into the intent, so both
                        // are read and passed to authState.update together.
                        val resp = AuthorizationResponse.fromIntent(data)
                        val ex = AuthorizationException.fromIntent(data)
                        authState.update(resp, ex)
                        if (resp != null) {
                            val tokenRequest = resp.createTokenExchangeRequest()
                            // nonce must be non-null at this point or this line throws. Its value
                            // is posted as the client secret in the token request.
                            val clientSecret = ClientSecretPost(nonce!!)
                            // The callback runs asynchronously, and the token exception is checked
                            // before fresh tokens are requested.
                            authorizationService.performTokenRequest(tokenRequest, clientSecret) { tokenResponse, tokenException ->
                                authState.update(tokenResponse, tokenException)
                                if (tokenException != null) {
                                    listener?.onError(thirdType, tokenException.toString(), tokenException.code)
                                    return@performTokenRequest
                                }
                                // This works from the tokens just stored in authState. Only the ID
                                // token is passed on, and a null ID token is reported as an error
                                // with a null code.
                                authState.performActionWithFreshTokens(authorizationService) { accessToken, idToken, ex ->
                                    if (ex != null) {
                                        listener?.onError(thirdType, ex.toString(), ex.code)
                                    } else {
                                        idToken?.let { listener?.onSuccess(thirdType, it) } ?: listener?.onError(thirdType, "idToken is null", null)
                                    }
                                }
                            }
                        } else {
                            listener?.onError(thirdType, "AppleId code authorization failed", null)
                        }
                    }
                    RESULT_CANCELED -> {
                        // A user who backs out of the authorization screen gets onCancel, not
                        // onError.
                        listener?.onCancel(thirdType)
                    }
                    else -> {
                        listener?.onError(thirdType, "AppleId code authorization failed", null)
                    }
                }
            }
        }
    }

    fun startLogin() {
        // If no activity is held, or it has already been collected, nothing happens and the
        // listener is never called.
        activityRef?.get()?.let {
            val appleConfiguration = AuthorizationServiceConfiguration(
                "https://appleid.apple.com/auth/authorize".toUri(),
                "https://appleid.apple.com/auth/token".toUri()
            )
            this.authState = AuthState(appleConfiguration)
            // The request asks for an authorization code, and its redirect URI comes from the
            // deeplink router, so that route has to lead back to this flow.
            val authorizationRequest: AuthorizationRequest = AuthorizationRequest.Builder(
                appleConfiguration,
                "APPLE_CLIENT_ID",
                ResponseTypeValues.CODE,
                deeplinkRouterManager().redirectUrl().toUri()
            ).build()
            // The service from an earlier attempt is disposed before it is replaced, so repeated
            // logins release the previous instance.
            if (this@AppleAuth::authorizationService.isInitialized) {
                this@AppleAuth.authorizationService.dispose()
            }
            this@AppleAuth.authorizationService = AuthorizationService(it)
            val authIntent = authorizationService.getAuthorizationRequestIntent(authorizationRequest)
            // The result comes back to the host activity's onActivityResult, which must forward it
            // here with RC_AUTH intact.
            it.startActivityForResult(authIntent, RC_AUTH)
        }
    }

    companion object {
        private const val RC_AUTH = 1000
    }
}
