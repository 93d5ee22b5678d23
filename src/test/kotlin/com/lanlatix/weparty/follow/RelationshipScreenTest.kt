/*
 * Opens the "/relationship" screen at tab index 0 and at tab index 1, and checks which user names
 * are visible on each. One login follows the user and the user follows another login. The test
 * then expects the fan's name only on index 0 and the followed user's name only on index 1.
 * Routing needs a live activity, so each open goes through a FragmentHostActivity holding an empty
 * Fragment. Each visible check waits on the main looper.
 */
package com.lanlatix.weparty.follow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** "/relationship" against the backend stand-in: the fans tab and the following tab. */
@RunWith(RobolectricTestRunner::class)
class RelationshipScreenTest {
    /**
     * A getter over the shared backend's state.
     */
    private val state get() = TestBackend.backend.state

    /**
     * Depth-first search for the first TextView with exactly this text that is also shown. Since
     * isShown fails when any ancestor is hidden, text on an inactive tab or page does not match.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper between checks, and fails with
     * "timed out".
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
     * Builds a host activity to route from, starts "/relationship" with key_index set, then
     * creates whatever activity class the fired intent names. It returns that activity's decor
     * view for text lookups.
     */
    private fun open(index: Int): View {
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(host, "/relationship").withInt("key_index", index).start()
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get().window.decorView
    }

    @Test
    fun theRelationshipScreenListsTheUsersFansAndFollows() {
        val me = state.login("relationship-me-${System.nanoTime()}")
        val fan = state.login("relationship-fan-${System.nanoTime()}")
        val followed = state.login("relationship-followed-${System.nanoTime()}")
        // The fan follows the user, so the fan should appear on the fans side.
        state.follow(fan.uid, me.uid, true)
        // The user follows the other login, so that login should appear on the following side.
        state.follow(me.uid, followed.uid, true)
        TestBackend.signIn(me)
        val fanName = state.profiles.getValue(fan.uid).name
        val followedName = state.profiles.getValue(followed.uid).name

        val fans = open(0)
        waitFor { fans.withText(fanName) != null }
        // The followed user's name must not be visible on the fans tab.
        assertEquals(null, fans.withText(followedName))

        val follows = open(1)
        waitFor { follows.withText(followedName) != null }
        // The reverse check: the fan's name must not be visible on the following tab.
        assertEquals(null, follows.withText(fanName))
    }
}
