package com.lanlatix.frame.router

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.setting.feedback.FeedbackActivity
import com.lanlatix.weparty.superadmin.userpenalty.dialog.PenalizeConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Router, in the app, opens a route by its kind: an activity by its intent, a fragment in the
 * fragment host (by class name: no fragment route's table is in the build yet), a dialog fragment
 * over the current activity; an unknown path opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private val activity = Robolectric.buildActivity(
        FragmentHostActivity::class.java,
        Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    @Test
    fun routesOpenByTheirKind() {
        Router.build(activity, "/feedback?extra_source=me").start()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component?.className)
        assertEquals("me", started.getStringExtra("extra_source"))

        Router.navigate(activity, EmptyFragment::class.java.name).start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        assertTrue(host.supportFragmentManager.findFragmentByTag(EmptyFragment::class.java.name) is EmptyFragment)

        Router.open(activity, "/super_admin/user_penalty/confirm_dialog").withLong("extra_uid", 7L).start()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PenalizeConfirmDialog") as PenalizeConfirmDialog
        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)
        assertEquals(7L, dialog.requireArguments().getLong("extra_uid"))

        Router.build(activity, "/no/such/route").start()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(2, activity.supportFragmentManager.fragments.size)
    }
}
