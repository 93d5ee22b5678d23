/*
 * Registers a phone account through the login manager, opens the report menu for another user's
 * profile and taps through to the blacklist confirmation. It then waits until the test backend
 * lists that user on the caller's blacklist. Dialogs are found by fragment tag and their buttons
 * by exact visible text, with the main looper polled until each dialog's view exists.
 */
package com.lanlatix.weparty.module.zalrirel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class ZalriRelModuleTest {
    private val backend get() = TestBackend.backend

    /**
     * Idles the main looper and sleeps 20 ms per round, failing with "timed out" after 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; answers null when
     * nothing under this view matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the row or button that reads [text] in the dialog shown under [tag]. */
    private fun FragmentActivity.tap(tag: String, text: String) {
        var dialog: DialogFragment? = null
        // The fragment is looked up again each round, and waiting stops only once its view exists,
        // so the tap never lands before the dialog is built.
        waitFor { dialog = supportFragmentManager.findFragmentByTag(tag) as? DialogFragment; dialog?.view != null }
        dialog!!.requireView().withText(text)!!.performClick()
    }

    @Test
    fun theReportMenuOfAProfilePutsTheUserOnTheBlacklist() {
        TestBackend.pointAppAtIt()
        runBlocking {
            loginManager().phoneVerifyCode(PHONE, GetVerifyCodeReason.REGISTER)
            // The verification code is taken from the codes the backend recorded as sent. getValue
            // throws if none was recorded for PHONE.
            loginManager().phoneVerifyCodeRegister(PHONE, backend.http.account.sentCodes.getValue(PHONE), "")
        }
        TestBackend.pointAppAtIt()
        val me = ProfileModule.getCurrentUid()
        val peer = backend.state.login("reported-and-blocked-${System.nanoTime()}")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // This opens the profile menu under the tag ProfileMoreActionDialog, which the next tap
        // waits for.
        ZalriRelModule.reportUser(peer.uid, ReportFrom.USER_PROFILE, ReportType.USER_INFO)
        activity.tap("ProfileMoreActionDialog", "Add to blacklist")
        activity.tap("AddBlackListConfirm", "OK")

        // Success is judged on the backend alone: the caller's blacklist must contain the peer's
        // uid.
        waitFor { backend.http.account.blacklists[me]?.contains(peer.uid) == true }
    }

    private companion object {
        const val PHONE = "917710000002"
    }
}
