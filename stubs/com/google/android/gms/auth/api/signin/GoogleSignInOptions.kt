// Stand-in for Google Sign-In's options (see GoogleSignIn.kt): what the app asks the account for.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(val requestsEmail: Boolean) {

    class Builder(private val base: GoogleSignInOptions) {
        private var email = base.requestsEmail

        fun requestEmail() = apply { email = true }

        fun build() = GoogleSignInOptions(email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false)
    }
}
