/*
 * Robolectric tests that create rooms in TestBackend's shared state, sign in a separate viewer,
 * and check what a CountryRoomListFragment shows for a country code. firstListOfTab hosts a bare
 * PopularPage in a FragmentHostActivity and adds the tab as that page's child, with the code in
 * its arguments. It then pumps the main looper until the tab's adapter holds its first non-empty
 * list, or until 30 seconds pass. Rooms made here stay in the shared state, and the first test
 * asserts an exact list, so each test uses country codes that no other room has.
 */
package com.lanlatix.weparty.room.roomlist.country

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
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyData
import com.lanlatix.weparty.room.roomlist.RoomListErrorEmptyType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A country tab of the popular room list shows the rooms whose owners are of that country. */
@RunWith(RobolectricTestRunner::class)
class CountryRoomListFragmentTest {

    /**
     * A getter, so every use reads whatever state TestBackend.backend holds at that moment.
     */
    private val state get() = TestBackend.backend.state

    @Test
    fun aCountryTabListsThatCountrysRooms() {
        // Logs the user in, sets their profile country and joins them to the room keyed by their
        // own uid. It returns that uid, which the list compares as the room id.
        fun roomOf(name: String, country: String) = state.login(name).uid.also { uid ->
            state.profiles[uid]!!.country = country
            state.join(uid, uid)
        }
        val ownRoom = roomOf("country-tab-owner", "ZQ")
        // A room in another country, which the ZQ tab must leave out.
        roomOf("country-tab-other", "ZR")
        // The viewer's name carries nanoTime, so each run signs in as a new user.
        TestBackend.signIn(state.login("country-tab-viewer-${System.nanoTime()}"))

        // Exactly one entry, the ZQ owner's room; a listed ZR room would make the list two long.
        assertEquals(listOf(ownRoom), firstListOfTab("ZQ").map { (it as RoomListItemData).roomInfo.roomId })
    }

    @Test
    fun aCountryTabWithNoRoomsShowsTheEmptyPlaceholder() {
        TestBackend.signIn(state.login("country-tab-empty-viewer-${System.nanoTime()}"))

        // No room has country ZE, so the first list is a single empty placeholder of the popular
        // kind rather than an empty list. That placeholder is also what ends the wait in
        // firstListOfTab.
        assertEquals(listOf(RoomListErrorEmptyType.PopularEmpty), firstListOfTab("ZE").map { (it as RoomListErrorEmptyData).emptyType })
    }

    /** Opens the country's tab and waits for its first list. */
    private fun firstListOfTab(countryCode: String): List<Any?> {
        // The tabs are children of the popular list page, whose view model they share.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, PopularPage::class.java.name)
        ).setup().get()
        // The host adds only the named fragment, so single() finds the PopularPage.
        val page = host.supportFragmentManager.fragments.single()
        // Created through Router by class name; the !! fails the test if Router returns none.
        val tab = Router.createFragment<CountryRoomListFragment>(CountryRoomListFragment::class.java.name)!!
        // The tab reads its country code from this key.
        tab.arguments = Bundle().apply { putString("extra_country_code", countryCode) }
        // commitNow runs the add at once, so the tab's view exists for the lookup below; the
        // container is the FrameLayout that PopularPage returns.
        page.childFragmentManager.beginTransaction().add(android.R.id.list, tab).commitNow()

        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_room_list).adapter as MultiTypeListAdapter<*>
        // A 30-second deadline; on timeout the loop just ends and the caller's assertion fails on
        // the empty list.
        val end = System.currentTimeMillis() + 30_000
        // Idling the main looper runs posted work, and the short sleep gives background loads time
        // before the next check.
        while (list.currentList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return list.currentList
    }

    /** The popular list's page that holds the country tabs. */
    class PopularPage : Fragment() {
        /**
         * A plain FrameLayout with id android.R.id.list gives the child tab a container to be
         * added into.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = android.R.id.list }
    }
}
