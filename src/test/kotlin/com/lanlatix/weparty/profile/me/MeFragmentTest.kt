/*
 * Builds the me page as MeFragment in a host activity for a freshly signed-in user. It checks the
 * page's header, its follow counts, the settings row and the new-fan mark. Each test seeds the
 * backend with the user and one follower before signing in, so the page loads its data from that
 * state.
 */
package com.lanlatix.weparty.profile.me

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.follow.RelationshipActivity
import com.lanlatix.weparty.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The me page: the signed-in user's header and follow counts, and its rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    private val backend get() = TestBackend.backend

    private fun openMePage(name: String): FragmentHostActivity {
        val me = backend.state.login(name)
        backend.state.profiles.getValue(me.uid).name = name
        val fan = backend.state.login("$name-fan").uid
        // A single follower, so fans read 1 and following reads 0.
        backend.state.follow(fan, me.uid, true)
        TestBackend.signIn(me)
        return Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, MeFragment::class.java.name)
        ).setup().get()
    }

    /**
     * Polls for up to 30 seconds, running the main looper's tasks on each pass so loaded data
     * reaches the views.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHeaderShowsTheUsersNameAndFans() {
        val activity = openMePage("me-page-owner")
        val name = activity.findViewById<TextView>(R.id.tv_name)
        val fans = activity.findViewById<TextView>(R.id.tv_fans_num)
        waitFor { name.text.toString() == "me-page-owner" && fans.text.toString() == "1" }
        assertEquals("0", activity.findViewById<TextView>(R.id.tv_following_num).text.toString())
    }

    @Test
    fun theSettingsRowOpensTheSettings() {
        val activity = openMePage("me-page-settings")
        val rows = activity.findViewById<LinearLayout>(R.id.group_list_view2)
        // The test takes the last row of this group as the settings row.
        rows.getChildAt(rows.childCount - 1).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aNewFanMarksFansUntilTheFansAreOpened() {
        val me = backend.state.login("me-page-new-fans")
        backend.state.follow(backend.state.login("me-page-new-fan").uid, me.uid, true)
        TestBackend.signIn(me)
        // The controller is kept, not just the activity, so the page can be paused and resumed
        // later.
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, MeFragment::class.java.name)).setup()
        val dot = page.get().findViewById<View>(R.id.fans_dot_view)
        waitFor { dot.isShown }
        page.get().findViewById<View>(R.id.layout_fans).performClick()
        // Building the fans screen from the recorded intent lets it load, which must mark the fans
        // as seen in the backend.
        Robolectric.buildActivity(RelationshipActivity::class.java, shadowOf(page.get()).nextStartedActivity).setup()
        waitFor { backend.http.followApi.fansSeen[me.uid] != null }
        // back on the me page, the mark is gone
        page.pause().resume()
        // Pausing and resuming makes the page read the fans state again, now with the dot hidden.
        waitFor { !dot.isShown }
    }
}
