/*
 * Starts MainActivity under Robolectric with chosen login and register states. It checks where
 * each kind of user is sent, what is stored from an invite intent, and how often a deeplink extra
 * is routed. Logins go through the login manager against the test backend, using the verify code
 * the backend recorded. setUp points the app at that backend before each test.
 */
package com.lanlatix.weparty

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.lanlatix.frame.router.manager.deeplinkRouterManager
import com.lanlatix.weparty.account.login.LoginActivity
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.register.RegisterActivity
import com.lanlatix.weparty.storage.AppPref
import com.lanlatix.weparty.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** MainActivity's jobs at the start: where each kind of user goes, invites and deeplinks. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private val backend get() = TestBackend.backend
        /**
         * Counts phone logins in this class so each one uses a new number: the first is
         * 91880000001, the second 91880000002.
         */
        private var phones = 0
    }

    @Before
    fun setUp() {
        TestBackend.pointAppAtIt()
    }

    /** Logs in a new phone account through the login manager against the stand-in. */
    private fun logIn() = runBlocking {
        val phone = "9188000000${++phones}"
        loginManager().phoneVerifyCode(phone, GetVerifyCodeReason.REGISTER)
        // getValue throws if the backend recorded no code for this phone, so a send that failed
        // breaks the test here.
        loginManager().phoneVerifyCodeRegister(phone, backend.http.account.sentCodes.getValue(phone), "")
        assertTrue(loginManager().isLoggedIn())
        TestBackend.pointAppAtIt()
    }

    private fun launch(loggedIn: Boolean, registered: Boolean, extras: Intent.() -> Unit = {}): MainActivity {
        // A logged-out launch clears the login state; needRegister is set to the inverse of
        // registered.
        if (loggedIn) logIn() else loginManager().setLoggedIn(false)
        AppPref.needRegister = !registered
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply(extras)
        // setup runs create, start and resume, so anything MainActivity starts meanwhile is
        // already recorded on its shadow.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        val activity = launch(loggedIn = false, registered = false)
        // A logged-out user gets LoginActivity as the next started activity, and MainActivity
        // finishes itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unregisteredUserIsSentToRegister() {
        val activity = launch(loggedIn = true, registered = false)
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun registeredUserSeesHomeWithItsTabs() {
        val activity = launch(loggedIn = true, registered = true)
        // The home page is looked up by the tag HomeFragment; the cast fails if another fragment
        // holds that tag.
        val home = activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        assertFalse(activity.isFinishing)
        assertTrue(home.isAdded)
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tl_tab)
        assertTrue(tabs.tabCount > 1)
    }

    @Test
    fun newUserSubPageSavesInviteCodeAndTeamFlag() {
        logIn()
        AppPref.needRegister = false
        // Created only: once the home shows, its room list takes the stored invite at once.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply {
            putExtra("sub_page", "/new_user")
            putExtra("invite_code", "INV42")
            putExtra("is_team_invite", "true")
        }
        Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // The string true of is_team_invite is stored as the boolean isTeamInvite.
        assertTrue(AppPref.hasNewUserInvite)
        assertEquals("INV42", AppPref.newUserInviteCode)
        assertTrue(AppPref.isTeamInvite)
    }

    @Test
    fun deeplinkExtraOpensItsRouteOnce() {
        val activity = launch(loggedIn = true, registered = true) {
            putExtra(deeplinkRouterManager().deeplinkKey(), "/debug")
        }
        assertTrue(activity.hasRouted)
        // Drains every started intent until the shadow returns null, so a second start of the same
        // route would also be counted.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        // The /debug route must open DebugActivity exactly once.
        assertEquals(1, started.count { it == "com.lanlatix.weparty.debug.DebugActivity" })
    }
}
