package com.lanlatix.frame.router

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.country.SelectCountryActivity
import com.lanlatix.weparty.debug.SwitchEnvironmentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Router, in the app, opens a route by its kind: an activity of a route table by its intent, a
 * fragment in the fragment host, a dialog fragment over the current activity (by class name, as
 * the code opens them while no table of theirs is in the build); an unknown path opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private val activity = Robolectric.buildActivity(
        FragmentHostActivity::class.java,
        Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    @Test
    fun routesOpenByTheirKind() {
        Router.build(activity, "/room/select_room_list_country").withString("extra_selected_country", "EG").start()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SelectCountryActivity::class.java.name, started.component?.className)
        assertEquals("EG", started.getStringExtra("extra_selected_country"))

        Router.navigate(activity, EmptyFragment::class.java.name).start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        assertTrue(host.supportFragmentManager.findFragmentByTag(EmptyFragment::class.java.name) is EmptyFragment)

        Router.open(activity, SwitchEnvironmentDialog::class.java.name).start()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SwitchEnvironmentDialog") as DialogFragment
        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)

        Router.build(activity, "/no/such/route").start()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }
}
