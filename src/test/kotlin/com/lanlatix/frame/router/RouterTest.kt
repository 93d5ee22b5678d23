package com.lanlatix.frame.router

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Router opens what a request names by its kind: an activity by its intent, a fragment in the
 * fragment host, a dialog fragment over the current activity. The requests name classes, which
 * Router resolves as it resolves the class of a route.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private fun currentActivity() = Robolectric.buildActivity(
        FragmentHostActivity::class.java,
        Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    @Test
    fun activityOpensByItsIntentWithTheRequestExtras() {
        val activity = currentActivity()
        Router.build(activity, "${FragmentHostActivity::class.java.name}?extra_uid=5")
            .withLong("extra_room_id", 7L)
            .start()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, started.component?.className)
        assertEquals("5", started.getStringExtra("extra_uid"))
        assertEquals(7L, started.getLongExtra("extra_room_id", 0L))
    }

    @Test
    fun fragmentOpensInTheHostWithTheExtrasAsArguments() {
        val activity = currentActivity()
        Router.navigate(activity, Fragment::class.java.name).putExtra("extra_tab_index", 2).start()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, started.component?.className)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, started).setup().get()
        val fragment = host.supportFragmentManager.findFragmentByTag(Fragment::class.java.name)
        assertNotNull(fragment)
        assertEquals(2, fragment!!.requireArguments().getInt("extra_tab_index"))
    }

    @Test
    fun dialogFragmentShowsOverTheCurrentActivity() {
        val activity = currentActivity()
        Router.open(activity, DialogFragment::class.java.name).withString("extra_url", "https://h.test").start()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogFragment") as DialogFragment?
        assertTrue(dialog?.isAdded == true)
        assertEquals("https://h.test", dialog!!.requireArguments().getString("extra_url"))
    }
}
