/*
 * Drives BlackListActivity against the AccountBackend's blacklists, which map a uid to the set of
 * uids it has blocked. Each test seeds that set, opens the screen, and waits until the
 * MultiTypeAdapter holds BlackListItemData rows. It then unblocks through onDeleteItem, or through
 * a real tap on iv_remove, and checks both the adapter and the backend set. The adapter shows
 * BlackListEmptyErrorData once nothing is left. The last test fixes the screen size and checks
 * what is actually visible, through shownNames and a touch dispatched from the root view.
 */
package com.lanlatix.weparty.setting.blacklist

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import setting.model.BlackListEmptyErrorData
import setting.model.BlackListItemData
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest {
    private val backend = AccountBackend()


    @Test
    fun theBlockListShowsTheBlockedUserAndUnblocksIt() {
        val me = backend.signIn("me")
        val other = backend.standIn.state.login("other-${System.nanoTime()}")
        // linkedSetOf keeps the order in which uids are inserted into the stored set.
        backend.account.blacklists[me.uid] = linkedSetOf(other.uid)

        val activity = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_blacklist).adapter as MultiTypeAdapter
        // Waits until the first adapter item is a user row.
        waitFor { adapter.items.firstOrNull() is BlackListItemData }
        assertEquals(other.uid, (adapter.items.single() as BlackListItemData).userInfo.uid)

        // The argument is the adapter position of the row to unblock.
        activity.onDeleteItem(0)
        waitFor { adapter.items.firstOrNull() is BlackListEmptyErrorData }
        // Expects an empty set under the key; a removed key would give null and fail this
        // equality.
        assertEquals(emptySet<Long>(), backend.account.blacklists[me.uid])
    }

    @Test
    fun twoUnblocksInARowBothLeaveTheList() {
        val me = backend.signIn("me")
        val first = backend.standIn.state.login("first-${System.nanoTime()}")
        val second = backend.standIn.state.login("second-${System.nanoTime()}")
        backend.account.blacklists[me.uid] = linkedSetOf(first.uid, second.uid)

        val activity = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_blacklist).adapter as MultiTypeAdapter
        waitFor { adapter.items.size == 2 && adapter.items.all { it is BlackListItemData } }

        // the second unblock is asked before the first is answered
        activity.onDeleteItem(0)
        // Called without waiting, so both requests are outstanding at once. The backend must still
        // end with an empty set and the screen with the empty row.
        activity.onDeleteItem(1)
        waitFor { adapter.items.firstOrNull() is BlackListEmptyErrorData }
        assertEquals(emptySet<Long>(), backend.account.blacklists[me.uid])
    }

    /** A finger's tap at the middle of [view] on its window: a view with no size or place is not hit. */
    private fun tap(view: View) {
        // getLocationInWindow gives the view's left and top in window pixels. Adding half the size
        // gives the centre; for example, a 48x48 view at (600, 40) is tapped at (624, 64).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp, which makes the tap instant.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            // recycle returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        // A click produced by ACTION_UP is posted to the main looper, so idling runs it before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The names the list shows on the screen, top to bottom. */
    private fun shownNames(list: RecyclerView): List<String> {
        // Reads only attached child views, not every adapter item. A name counts only if it is
        // shown and some part of it lies on the screen.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name) }
            .filter { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }.map { it.text.toString() }
    }

    /**
     * qualifiers fix the screen at 360x640 dp at xhdpi (2x), which is 720x1280 px, so the
     * visibility checks use a known window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun twoBlockedUsersShowOnOneScreenAndARemovedOneLeavesTheListAtOnce() {
        val me = backend.signIn("me")
        val first = backend.standIn.state.login("first-${System.nanoTime()}")
        val second = backend.standIn.state.login("second-${System.nanoTime()}")
        backend.account.blacklists[me.uid] = linkedSetOf(first.uid, second.uid)

        val activity = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_blacklist)
        waitFor { shownNames(list).size == 2 }
        // The names are expected as "user" followed by the uid, in the order the uids were seeded.
        assertEquals(listOf("user${first.uid}", "user${second.uid}"), shownNames(list))

        tap(list.getChildAt(0).findViewById(R.id.iv_remove))
        // Waits for both the backend set and the screen to drop the first user.
        waitFor { backend.account.blacklists[me.uid] == setOf(second.uid) && shownNames(list).size == 1 }
        assertEquals(listOf("user${second.uid}"), shownNames(list))
        // The single remaining adapter item is a user row, not the empty placeholder.
        assertTrue((list.adapter as MultiTypeAdapter).items.single() is BlackListItemData)
    }
}
