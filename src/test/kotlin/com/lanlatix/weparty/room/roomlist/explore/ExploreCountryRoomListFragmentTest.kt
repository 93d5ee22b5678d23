/*
 * Robolectric test that the explore list's country tab shows only rooms whose owners' profile
 * country matches the code in its arguments. The tab is created through Router by class name. Two
 * owners, with countries XQ and XR, each open a room under their own uid, and then a fresh viewer
 * signs in. The tab is added as a child of a bare ExplorePage hosted in FragmentHostActivity. The
 * main looper is then pumped until the tab's adapter has a first non-empty list or 30 seconds
 * pass, and that list must hold the XQ room alone.
 */
package com.lanlatix.weparty.room.roomlist.explore

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.room.notify.RoomListItemData
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.room.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A country tab of the explore list, opened by Router, shows the rooms whose owners are of that country. */
@RunWith(RobolectricTestRunner::class)
class ExploreCountryRoomListFragmentTest {

    private val state get() = TestBackend.backend.state

    @Test
    fun anExploreCountryTabListsThatCountrysRooms() {
        // join gets the uid for both arguments, so the room id is the owner's uid, which is what
        // this returns for the comparison.
        fun roomOf(name: String, country: String) = state.login(name).uid.also { uid ->
            state.profiles[uid]!!.country = country
            state.join(uid, uid)
        }
        val ownRoom = roomOf("explore-tab-owner", "XQ")
        roomOf("explore-tab-other", "XR")
        TestBackend.signIn(state.login("explore-tab-viewer-${System.nanoTime()}"))

        // The tabs are children of the explore list, whose view model they share.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, ExplorePage::class.java.name)
        ).setup().get()
        val page = host.supportFragmentManager.fragments.single()
        val tab = Router.createFragment<ExploreCountryRoomListFragment>(ExploreCountryRoomListFragment::class.java.name)!!
        // The country code key that the tab reads; XQ selects the first owner's room.
        tab.arguments = Bundle().apply { putString("extra_country_code", "XQ") }
        // commitNow, so requireView below finds the tab's view at once.
        page.childFragmentManager.beginTransaction().add(android.R.id.list, tab).commitNow()

        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_room_list).adapter as MultiTypeListAdapter<*>
        val end = System.currentTimeMillis() + 30_000
        // Stops at the first non-empty list, so the assertion sees the first load; a timeout
        // leaves the list empty and the assertion fails.
        while (list.currentList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(ownRoom), list.currentList.map { (it as RoomListItemData).roomInfo.roomId })
    }

    /** The explore list that holds the country tabs. */
    class ExplorePage : Fragment() {
        /**
         * A container with id android.R.id.list for the child tab.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = android.R.id.list }
    }
}
