/*
 * Drives the report flow through the real screens under Robolectric. Two fresh users log in on the
 * TestBackend, and the report dialog is opened by route from a bare host activity. A reason row is
 * tapped, help from officials is switched on, and the report is sent. The test then checks the one
 * report the backend recorded for the signed-in user, and opens the help list route to find the
 * peer's name and the report's day. Every wait goes through waitFor, and views are found by their
 * shown text through withText.
 */
package com.lanlatix.weparty.zalrirel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The report dialog and the help list, opened by their routes, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportScreensTest {
    private val backend get() = TestBackend.backend

    /**
     * Searches depth first and returns the first shown TextView whose text contains the string, so
     * a parent layout is never returned and hidden views are skipped.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString().contains(text) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 30 seconds. Between checks it idles the main looper so posted UI work
        // runs, and sleeps 20 ms so background threads can answer. The assert fails the test once
        // the deadline passes.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theReportDialogReportsThePeerAndTheHelpListShowsTheRequest() {
        // The nano-time suffixes make both accounts new on each run, so the single() lookup below
        // can only match this run's report.
        val me = backend.state.login("report-screen-me-${System.nanoTime()}")
        val peer = backend.state.login("report-screen-peer-${System.nanoTime()}")
        TestBackend.signIn(me)
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        Router.build(host, "/new_common_report").withLong("extra_uid", peer.uid)
            .withSerializable("extra_report_type", ReportType.USER_INFO).start()
        var dialog: DialogFragment? = null
        // The lambda both captures the dialog by its tag and waits until its reason list shows the
        // "Violence" row.
        waitFor { dialog = host.supportFragmentManager.findFragmentByTag("SelectReportReasonNewFragment") as? DialogFragment; dialog?.view?.withText("Violence") != null }
        val view = dialog!!.requireView()
        // the row takes the tap
        (view.withText("Violence")!!.parent as View).performClick()
        // The detail text takes the tapped reason, so this wait confirms the tap landed before
        // help and report are pressed.
        waitFor { view.findViewById<TextView>(R.id.tv_report_reason_detail).text.toString() == "Violence" }
        view.findViewById<View>(R.id.iv_req_help_to_official).performClick()
        view.findViewById<View>(R.id.btn_report).performClick()

        // The dialog's removal from its manager marks the report as sent.
        waitFor { !dialog!!.isAdded }
        val report = backend.http.userReports.reports.single { it.get("operator").asLong == me.uid }
        // Checked as one pair, so a failure shows both the reported uid and the reportType of 2
        // sent for the tapped row.
        assertEquals(peer.uid to 2, report.get("beReportUid").asLong to report.get("reportType").asInt)

        Router.build(host, "/zalriRel/helpList").start()
        // Robolectric only records started intents, so the list activity is built from the
        // intent's component class by hand.
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // After the peer's name shows, the day header is checked by cutting ts down to a multiple
        // of 86,400,000 ms. For example, 90,000,000 becomes 86,400,000.
        waitFor { list.window.decorView.withText(backend.state.profiles.getValue(peer.uid).name) != null }
        // the day header shows the request's day as a date
        assertNotNull(list.window.decorView.withText(TimeUtils.formatDate(report.get("ts").asLong / 86_400_000 * 86_400_000)))
    }
}
