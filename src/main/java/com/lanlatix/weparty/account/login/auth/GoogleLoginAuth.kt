package com.lanlatix.weparty.account.login.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.lanlatix.weparty.account.login.data.ThirdType

/**
 * Google sign-in: opens the account chooser and hands the id token of the chosen account to the
 * listener; revokeAccess signs the account out of this app.
 */
class GoogleLoginAuth(private val listener: LevelConfig?) {

    private fun options() = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .build()

    fun login(type: String, activity: Activity) {
        val client = GoogleSignIn.getClient(activity, options())
        activity.startActivityForResult(client.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_SIGN_IN) return
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val token = account?.idToken
            if (token.isNullOrEmpty()) {
                listener?.onError(ThirdType.GOOGLE, "idToken is null", null)
            } else {
                listener?.onSuccess(ThirdType.GOOGLE, token)
            }
        } catch (e: ApiException) {
            // Status 12501 is the user closing the chooser.
            if (e.statusCode == STATUS_CANCELED) {
                listener?.onCancel(ThirdType.GOOGLE)
            } else {
                listener?.onError(ThirdType.GOOGLE, e.message ?: "", e.statusCode)
            }
        }
    }

    /** Signs [user] out of this app; nothing happens when no one signed in with Google. */
    fun revokeAccess(user: String?, context: Context) {
        if (GoogleSignIn.getLastSignedInAccount(context) == null) return
        GoogleSignIn.getClient(context, options()).revokeAccess()
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 9001
        private const val STATUS_CANCELED = 12501
    }
}
