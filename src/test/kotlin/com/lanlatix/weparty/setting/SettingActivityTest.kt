/*
 * Drives SettingActivity against an AccountBackend. Log out: the "Log out" row is clicked,
 * SignOutDialog's OK is pressed, and the test waits until loginManager reports logged out, then
 * expects LoginActivity to be started. Email: an address is registered for the user in the
 * backend's mails and SettingPref.emailStr is cleared. The test waits for the settings screen to
 * load that address, then opens the Email row into EmailActivity, presses Unbind, and expects the
 * address to be gone from the backend.
 */
package com.lanlatix.weparty.setting

import android.view.View
import android.widget.TextView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.login.email.EmailActivity
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.LoginActivity
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * AccountBackend.
     */
    private val backend = AccountBackend()


    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case. first()
     * throws if nothing matches.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun loggingOutAfterConfirmingReturnsToLogin() {
        backend.signIn("me")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        var item = activity.window.decorView.withText("Log out")
        // Climbs from the matched label up to the enclosing QMUICommonListItemView, the row that
        // is clicked. If the climb reaches the root, the cast fails.
        while (item !is QMUICommonListItemView) item = item.parent as View
        item.performClick()
        // Runs the dialog fragment's pending show, so it can be found by tag on the next line.
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("SignOutDialog") as CommonDialog
        dialog.requireView().withText("OK").performClick()
        waitFor { !loginManager().isLoggedIn() }
        // The start may be recorded on the activity or on the application, depending on which
        // context launched it, so both are checked.
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertFalse(loginManager().isLoggedIn())
    }

    @Test
    fun anEmailBoundIsShownAndUnboundFromSettings() {
        val me = backend.signIn("mail-owner")
        val mail = "mail-owner-${me.uid}@example.com"
        // Registers the address as bound to this uid on the backend.
        backend.account.mails[mail] = standin.AccountApi.Login(me.uid)
        // A new session's settings know no mail state yet, as after a login.
        SettingPref.emailStr = ""
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Waits until the settings screen has fetched the mail state into SettingPref.
        waitFor { SettingPref.emailStr.contains(mail) }
        var item = settings.window.decorView.withText("Email")
        while (item !is QMUICommonListItemView) item = item.parent as View
        item.performClick()
        // EmailActivity is built from the intent the row's click recorded.
        val emailScreen = Robolectric.buildActivity(EmailActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(mail, emailScreen.findViewById<TextView>(R.id.et_account).text.toString())
        emailScreen.window.decorView.withText("Unbind").performClick()
        // The email screen finishing marks that the unbind has been answered.
        waitFor { emailScreen.isFinishing }
        assertFalse(mail in backend.account.mails)
    }
}
