/*
 * Opens SettingOtherActivity and clicks the "Delete account" entry, found by climbing from its
 * label to the nearest ancestor with a click listener. It presses OK in the DeleteAccountDialog,
 * waits until loginManager reports logged out, and then checks two things: the uid is gone from
 * the backend's accounts and LoginActivity was started.
 */
package com.lanlatix.weparty.setting.other

import android.view.View
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.login.LoginActivity
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.commonui.widget.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Deleting the account, once confirmed, removes it on the server and ends the session at "/login". */
@RunWith(RobolectricTestRunner::class)
class SettingOtherActivityTest {
    private val backend = AccountBackend()

    /**
     * Returns the first view whose text contains the string, ignoring case; it throws if there is
     * none.
     */
    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun aConfirmedDeletionRemovesTheAccountAndReturnsToLogin() {
        val me = backend.signIn("leaving-user")
        val activity = Robolectric.buildActivity(SettingOtherActivity::class.java).setup().get()
        var item = activity.window.decorView.withText("Delete account")
        // Climbs until it reaches a view with a click listener. A cast failure at the root means
        // no clickable ancestor exists.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // Runs the pending show so the dialog can be found by its tag.
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("DeleteAccountDialog") as CommonDialog
        dialog.requireView().withText("OK").performClick()
        waitFor { !loginManager().isLoggedIn() }
        // The account must be removed on the backend, not just signed out locally.
        assertFalse(me.uid in backend.standIn.state.accounts)
        // Checks both the activity and the application for the recorded start, since either may
        // have launched it.
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
