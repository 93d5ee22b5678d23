/*
 * Robolectric tests of the room task pages reached by Router. Each test starts from a bare
 * FragmentActivity and builds the activity the route started from the recorded Intent. It then
 * searches that activity window's view tree for shown TextViews by exact text. The first test
 * gives a new owner a guest in the room and waits for the two-members task. It then claims the
 * reward and checks the dialog that follows, and that the owner's coins grew by
 * RoomTaskApi.REWARD_COINS. The second test records a gift of 3 from a named sender to the owner
 * and checks the help page's gift record.
 */
package com.lanlatix.weparty.roomtask

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.roomtask.help.RoomTaskHelpActivity
import com.lanlatix.weparty.roomtask.home.RoomTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RoomTaskApi
import standin.TestBackend

/** The room task table: the task page opens by its route, and a finished task's reward is taken. */
@RunWith(RobolectricTestRunner::class)
class RoomTaskRoutesTest {

    private val backend get() = TestBackend.backend

    /**
     * Pumps the main looper every 20 ms and fails after 30 seconds.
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
     * Level by level: each step takes the children of the previous level's ViewGroups and stops at
     * a level with none; flattened, this lists the root and every descendant.
     */
    private fun views(view: View): List<View> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()

    /**
     * The first TextView whose text matches exactly and that is shown, so hidden copies are
     * skipped; null if there is none.
     */
    private fun withText(view: View, text: String) =
        views(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    @Test
    fun theTaskPageShowsTheNewOwnersTasksAndTakesAFinishedTasksReward() {
        val me = backend.state.login("room-task-owner-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        val roomId = backend.state.join(me, me)!!.roomId
        // A guest joins the owner's room, making two members.
        backend.state.join(backend.state.login("room-task-guest-${System.nanoTime()}").uid, roomId)
        // The coins before the claim, the base for the reward check.
        val coins = backend.state.profiles.getValue(me).coins
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Robolectric records the route's Intent; the task activity is built from it next.
        Router.build(from, "/roomTask").start()
        val page = Robolectric.buildActivity(RoomTaskActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = page.window.decorView
        waitFor { withText(root, "Have 2 members in your room") != null }
        assertTrue(withText(root, "New room owner tasks") != null)

        // The first shown Claim text is tapped; the !! fails the test if none is shown.
        withText(root, "Claim")!!.performClick()
        // The claim shows a DialogFragment, which is polled for.
        waitFor { page.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = (page.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment).dialog!!
        assertTrue(withText(dialog.window!!.decorView, "Open your room") != null)
        // The balance grew by exactly the reward.
        assertEquals(coins + RoomTaskApi.REWARD_COINS, backend.state.profiles.getValue(me).coins)
    }

    @Test
    fun theHelpPageShowsTheRoomOwnersGiftRecord() {
        val me = backend.state.login("room-task-help-owner-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        val roomId = backend.state.join(me, me)!!.roomId
        val sender = backend.state.login("room-task-help-sender-${System.nanoTime()}").uid
        // The record line is built from this name.
        backend.state.profiles.getValue(sender).name = "help-sender"
        // Records a gift from the sender to the owner in this room; the count 3 is what x3 and 3
        // gifts show below.
        backend.http.giftApi.sent(sender, listOf(me), 1, 3, roomId)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.build(from, "/roomTaskHelp").start()
        val page = Robolectric.buildActivity(RoomTaskHelpActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val root = page.window.decorView
        // The record line is polled, since the help page loads it after opening.
        waitFor { withText(root, "help-sender sent rose") != null }
        assertTrue(withText(root, "x3") != null)
        assertTrue(withText(root, "3 gifts") != null)
    }
}
