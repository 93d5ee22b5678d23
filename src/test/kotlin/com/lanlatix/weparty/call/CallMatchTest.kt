/*
 * Runs the call-match flow end to end under Robolectric against TestBackend. The test logs in a
 * fresh user and a fresh peer, leaves the peer as the only waiting entry, and then follows the
 * screens the app opens: intent select, then match, then call. started handles each step by
 * waiting for the previous activity's next started intent, checking its target class and building
 * that activity from it. waitFor advances the main looper while real time passes, so both posted
 * UI work and backend threads can make progress before a condition is checked again.
 */
package com.lanlatix.weparty.call

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlatix.frame.media.MediaService
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.call.manager.getCallManager
import com.lanlatix.weparty.call.match.CallMatchActivity
import com.lanlatix.weparty.call.match.CallMatchIntentSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendState
import standin.CallMatchApi
import standin.TestBackend
import java.time.Duration

/** The call match against the backend stand-in: a user is matched with a waiting user and joins their call, which ends when the peer hangs up. */
@RunWith(RobolectricTestRunner::class)
class CallMatchTest {
    /**
     * A getter, so each use reads TestBackend.backend at that moment instead of a value captured
     * when the test object was created.
     */
    private val backend get() = TestBackend.backend

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 30 seconds of wall time, independent of the looper's simulated clock.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs main-looper tasks due within 200 ms of simulated time; the short sleep after it
            // gives other threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        // peek leaves the intent queued, so the next line takes exactly this intent off the queue.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Checking the class before building means a wrong screen fails here with a clear message
        // instead of a later cast error.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun aStartedMatchJoinsTheWaitingUsersCallWhichEndsWhenThePeerHangsUp() {
        // names of this run alone, so that a rerun starts with its own chances and waiting users
        val me = backend.state.login("call-match-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        TestBackend.reconnect()
        // A woman waits for a man (or a user with no gender set).
        val peer = backend.state.login("call-match-peer-${System.nanoTime()}").also { backend.state.profiles.getValue(it.uid).gender = 0 }
        // Done under the state's lock; clearing first makes sure entries from other tests cannot
        // be matched before the peer.
        synchronized(backend.state) { backend.http.callMatch.waiting.clear(); backend.http.callMatch.waiting.add(CallMatchApi.Waiting(1L, peer.uid, false)) }

        // A FragmentHostActivity with an empty Fragment gives Router an activity to navigate from
        // and to read started intents from.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(host, "/call/match/intent_select").start()
        val select = started(host, CallMatchIntentSelectActivity::class.java)
        select.findViewById<View>(R.id.female_button).performClick()
        select.findViewById<View>(R.id.start_button).performClick()

        val matching = started(select, CallMatchActivity::class.java)
        // The call screen is started by the match screen, not by the selector, so started is asked
        // about matching.
        val call = started(matching, CallActivity::class.java)
        // enterCallInfo must already be set when setup returns; the !! fails the test otherwise.
        val info = call.enterCallInfo!!
        assertEquals(peer.uid, info.peerUid)
        assertEquals(info.roomId, getCallManager().getCurrentCallId())
        assertTrue(me.uid in backend.http.callMatch.calls.getValue(info.roomId).joined)
        // The media channel is joined after the call screen opens, so the test waits for it; the
        // channel name is the room id as a string.
        waitFor { (App.instance.mediaService as MediaService).channel == info.roomId.toString() }
        // Starting the match used up one of the user's chances.
        assertEquals(BackendState.MATCH_CHANCES - 1, backend.state.matchChances[me.uid])

        // the peer hangs up: the user's call screen ends with its words
        backend.http.callMatch.leave(peer.uid, info.roomId)
        waitFor { call.isFinishing }
        assertFalse(getCallManager().isInCall())
        // Reads the text of the toast shown last.
        assertEquals("The other side has left the call", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
