/*
 * Checks that the live-over page, started through "/room/live_over" with an owner uid, shows that
 * owner's profile name. Tapping follow records the signed-in user as a follower on the backend,
 * then disables the button without closing the page.
 */
package com.lanlatix.weparty.room.liveover

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.room.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The live-over page, opened by the router for a room that has ended: it shows the room's owner, whom the user follows from it. */
@RunWith(RobolectricTestRunner::class)
class LiveOverActivityTest {

    private val backend get() = TestBackend.backend

    @Test
    fun thePageShowsTheOwnerWhomTheUserFollows() {
        val owner = backend.state.login("live-over-owner-${System.nanoTime()}")
        // Only the user is signed in; the owner exists in backend state solely to be shown and
        // followed.
        val user = backend.state.login("live-over-user-${System.nanoTime()}").also { TestBackend.signIn(it) }
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(host, "/room/live_over").withLong("extra_owner_uid", owner.uid).start()
        // The router's intent is taken from the host's shadow, because Robolectric records started
        // activities rather than launching them.
        val screen = Robolectric.buildActivity(LiveOverActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val name = backend.state.profiles.getValue(owner.uid).name
        waitFor { screen.findViewById<TextView>(R.id.tv_name).text.toString() == name }
        val follow = screen.findViewById<View>(R.id.btn_follow)
        follow.performClick()
        // The follow is first confirmed on the backend, and only then is the button expected to
        // turn disabled.
        waitFor { backend.state.isFollowing(user.uid, owner.uid) }
        waitFor { !follow.isEnabled }
        assertFalse(screen.isFinishing)
    }

    /**
     * Polls the condition and fails with "timed out" after 30 seconds; each round drains the main
     * looper's pending tasks, then sleeps 20 ms so that background work can post its results.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
