// Stand-in for Google Sign-In's account (see GoogleSignIn.kt): the signed-in account's id token
// and mail.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val idToken: String?, val email: String?)
