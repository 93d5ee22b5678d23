/*
 * Robolectric test that signs a fresh user in to the shared test backend, gives that user goods 11
 * at level 3, and routes "/decorationSystemPage" with the user's uid from a FragmentHostActivity.
 * The page is then built from the intent the host recorded as started. The test polls until the
 * obtained count and the list are filled, lays the list out so its rows exist, and checks row 1's
 * date. It then taps that row and expects the detail dialog to carry goods 11 as its only item.
 */
package com.lanlatix.weparty.decoration

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** The collection hall: "/decorationSystemPage" shows what a user lit and when, and a tapped item opens its detail page. */
@RunWith(RobolectricTestRunner::class)
class UserDecorationSystemActivityTest {

    /**
     * A getter, so each use reads TestBackend.backend at that moment instead of a value captured
     * when the test object was made.
     */
    private val backend get() = TestBackend.backend

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between checks so that posted
     * and background work can land; it fails with "timed out" once 30 seconds have passed.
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
    fun theHallShowsTheLitGoodsAndOpensAnItemsDetail() {
        // The nanoTime suffix makes the login name unique, so state left in the shared backend by
        // earlier runs does not match this user.
        val me = backend.state.login("decoration-hall-${System.nanoTime()}")
        TestBackend.signIn(me)
        backend.state.ownedGoods[me.uid] = mutableSetOf(11L)
        backend.http.decorations.levels[11L] = 3
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, Intent()).setup().get()
        Router.build(host, "/decorationSystemPage").withLong("extra_uid", me.uid).start()
        val activity = Robolectric.buildActivity(
            UserDecorationSystemActivity::class.java, shadowOf(host).nextStartedActivity
        ).setup().get()

        val lit = activity.findViewById<TextView>(R.id.decoration_resource_obtained_value)
        val list = activity.findViewById<RecyclerView>(R.id.rv_decoration_system_list)
        // The obtained count must read "1" for the one owned goods, and the list needs at least
        // two rows because the row checked below is at position 1.
        waitFor { lit.text.toString() == "1" && (list.adapter?.itemCount ?: 0) >= 2 }

        val exactly = android.view.View.MeasureSpec.EXACTLY
        // findViewByPosition returns only views the layout manager has laid out, so the list is
        // measured and laid out at 720x1200 first.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, exactly), android.view.View.MeasureSpec.makeMeasureSpec(1200, exactly))
        list.layout(0, 0, 720, 1200)
        // The lit item shows the day it was obtained.
        val today = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(java.util.Date())
        assertEquals(today, list.layoutManager!!.findViewByPosition(1)!!.findViewById<TextView>(R.id.item_date).text.toString())
        list.layoutManager!!.findViewByPosition(1)!!.performClick()
        // The click's fragment transaction is posted to the main looper, so it must run before the
        // dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val detail = activity.supportFragmentManager.findFragmentByTag("DecorationSystemResourceDetailDialogFragment")
        assertTrue(detail is DecorationSystemResourceDetailDialogFragment)
        assertEquals(11, (detail!!.requireArguments().getParcelableArrayList<android.os.Parcelable>("extra_decoration_list")!!.single()
            as com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData).id)
    }
}
