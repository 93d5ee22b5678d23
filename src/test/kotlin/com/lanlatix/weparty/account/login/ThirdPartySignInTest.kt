/*
 * Drives the login screen's Google and Facebook buttons through Robolectric against the test
 * backend and checks where each sign-in leads. The successful tests place a device account or
 * access token before LoginActivity is built, and the @After hook clears both so the next test
 * finds none. Each check waits through waitFor for the activity to finish or a toast to show,
 * because the backend answers on other threads. A failed Google sign-in is followed on into the
 * Google-mail code screen, while a failed Facebook one must leave the user signed out on the login
 * screen.
 */
package com.lanlatix.weparty.account.login

import android.app.Activity
import android.view.View
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.lanlatix.weparty.MainActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.component.AccountInputLayout
import com.lanlatix.weparty.account.login.email.EmailGoogleLoginActivity
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.waitFor
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Google and Facebook sign-in run on their stand-ins, which sign no one in unless a test puts an
 * account on the device; the app takes their answer and logs in with the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartySignInTest {
    /**
     * Made per test instance, so its init signs the login manager out and points the app at the
     * backend before any activity is built.
     */
    private val backend = AccountBackend()

    @After
    fun signOutOfTheDevice() {
        // Clearing both device sign-ins after every test keeps an account left by a success test
        // from turning a later failure test into a login.
        GoogleSignIn.setDeviceAccount(null)
        LoginManager.setDeviceAccessToken(null)
    }

    /** The backend's user of a third-party id, once the app has logged in with it. */
    private fun uidOf(key: String) = backend.standIn.state.accounts.values.single { it.accessToken == key }.uid

    /** The activity [login] went on to, once it finished. */
    private fun wentOn(login: LoginActivity): String? {
        // The login screen finishes only once the backend's answer has been handled, so the main
        // looper is pumped until then; the started activity is read only after that.
        waitFor { login.isFinishing }
        return shadowOf(login).nextStartedActivity.component?.className
    }

    @Test
    fun aGoogleAccountOnTheDeviceLogsInAsANewUser() {
        // The nanoTime suffix gives each run a new Google subject, so the backend has no account
        // for it yet and must create one.
        val sub = "g${System.nanoTime()}"
        // The subject goes into a small JSON object, URL-safe Base64 without padding, and becomes
        // the middle part of the dot-separated id token below; uidOf later looks the account up as
        // "google:" followed by this subject.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"$sub\"}".toByteArray())
        GoogleSignIn.setDeviceAccount(GoogleSignInAccount("e30.$payload.sig", "$sub@example.com"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.google_login_btn).performClick()
        // Answers the chooser that the click started with RESULT_OK and no data, as a finished
        // sign-in screen would.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, wentOn(login))
        assertTrue(loginManager().isLoggedIn())
        // The backend is expected to key a Google account by "google:" and the subject, so the
        // logged-in uid must be that account's.
        assertEquals(uidOf("google:$sub"), loginManager().getUid())
    }

    @Test
    fun aFacebookUserOnTheDeviceLogsInAsANewUser() {
        val token = "fb-token-${System.nanoTime()}"
        // No result round trip is needed here: with a token on the device, the click alone leads
        // on to the backend login.
        LoginManager.setDeviceAccessToken(AccessToken(token))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fb_login_btn).performClick()
        assertEquals(MainActivity::class.java.name, wentOn(login))
        assertTrue(loginManager().isLoggedIn())
        assertEquals(uidOf("fb:$token"), loginManager().getUid())
    }

    @Test
    fun aFailedGoogleSignInGoesOnWithTheGoogleMailLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.google_login_btn).performClick()
        // Nothing is on the device, so the chooser's RESULT_OK carries no account; the app is
        // expected to go on to the Google-mail screen instead of logging in.
        val chooser = shadowOf(login).nextStartedActivityForResult
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, chooser.intent.action)
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        // The mail screen is started only after the app has handled the result, which can take
        // looper turns, so the test waits before taking it.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(EmailGoogleLoginActivity::class.java.name, next.component?.className)

        val mail = "google-user@example.com"
        // The intent the login screen started is passed on, so the mail screen gets the same
        // extras it would in the app.
        val google = Robolectric.buildActivity(EmailGoogleLoginActivity::class.java, next).setup().get()
        google.findViewById<AccountInputLayout>(R.id.ev_email_input).binding.etAccount.setText(mail)
        val code = google.findViewById<AccountInputLayout>(R.id.ev_code_input)
        code.binding.tvSend.performClick()
        // The code shows up in sentCodes only after the send request has reached the backend;
        // getValue would throw if read earlier.
        waitFor { mail in backend.account.sentCodes }
        code.binding.etAccount.setText(backend.account.sentCodes.getValue(mail))
        google.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { google.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(google).nextStartedActivity.component?.className)
        // The backend account now tied to the mail is the one the app logged in as.
        assertEquals(backend.account.mails.getValue(mail).uid, loginManager().getUid())
    }

    @Test
    fun aFailedFacebookSignInIsShownAndNoOneLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fb_login_btn).performClick()
        // The toast is the only sign of the failure; the asserts after it check that no session
        // was stored and no next screen was started.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Facebook sign-in is unavailable"))
        assertFalse(loginManager().isLoggedIn())
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
