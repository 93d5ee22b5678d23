// Stand-in for Google Sign-In (play-services-auth; a sign-in service that can't be had here): by
// default no Google account is on the device, so a sign-in ends with the service's SIGN_IN_FAILED
// status and no one is signed in; a test's own call to setDeviceAccount puts an account (with its
// id token) on the device, and a sign-in then returns it. No last signed-in account is kept.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    /** The status code the service gives when sign-in fails. */
    const val SIGN_IN_FAILED = 12500

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    private var deviceAccount: GoogleSignInAccount? = null

    /** Puts [account] on the device (null takes it off); only a test calls this. */
    @JvmStatic
    fun setDeviceAccount(account: GoogleSignInAccount?) {
        deviceAccount = account
    }

    /** The account that the sign-in screen returned in [data]: the device's, or the task fails. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        deviceAccount?.let { Tasks.forResult(it) } ?: Tasks.forException(ApiException(Status(SIGN_IN_FAILED)))

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null
}
