/*
 * Checks that DialogQueue shows CommonDialog fragments one at a time: the first offer appears,
 * later offers wait even at HIGH priority, and confirming the shown dialog lets the next one
 * appear. shownMessages finds the dialogs that are added to the activity's fragment manager and
 * gathers all the text in each of their views. The test uses that to count the open dialogs and to
 * tell which one is showing.
 */
package com.lanlatix.weparty.commonui.dialogqueue

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.commonui.dialogqueue.data.Priority
import com.lanlatix.weparty.commonui.widget.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogQueueTest {
    private fun waitUntil(check: () -> Boolean) {
        // Up to 3000 rounds of idling and 10 ms sleeps, about 30 seconds, before failing.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /**
     * Gathers depth-first the text of every TextView under view; null and any other kind of view
     * add nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun FragmentActivity.shownMessages() =
        supportFragmentManager.fragments.filterIsInstance<CommonDialog>().filter { it.isAdded }.map { texts(it.view) }

    @Test
    fun showsOneDialogAtATimeAndTheNextWhenTheFirstIsConfirmed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val queue = DialogQueue(activity)
        val confirmed = mutableListOf<String>()
        fun dialog(message: String) = CommonDialog.CommonDialogBuilder()
            .setMessage(message).setConfirmText("OK $message").setOnConfirmListener { confirmed += message }
        val fm = activity.supportFragmentManager

        queue.offer("first", Priority.NORMAL, fm, dialog("first"))
        waitUntil { activity.shownMessages().size == 1 }
        // Both later offers use the key second while the first dialog is still shown.
        queue.offer("second", Priority.HIGH, fm, dialog("second"))
        queue.offer("second", Priority.HIGH, fm, dialog("again"))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // The HIGH priority offers do not replace the dialog on screen: after waiting and idling,
        // only one dialog is added.
        assertEquals(1, activity.shownMessages().size)

        // There is still exactly one CommonDialog in the manager, so single returns the first one.
        val first = fm.fragments.filterIsInstance<CommonDialog>().single()
        first.view!!.findViewWithText("OK first").performClick()
        // contains checks for an exact text entry, so this passes only when the sole shown dialog
        // has the message second.
        waitUntil { activity.shownMessages().singleOrNull()?.contains("second") == true }
        // Only the first dialog's confirm listener has run.
        assertEquals(listOf("first"), confirmed)
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // FIND_VIEWS_WITH_TEXT matches any text that contains the search string, ignoring case, so
        // single also fails if some other view's text contains it.
        return found.single()
    }
}
