/*
 * Robolectric tests of the page that the /explore route opens. openExplorePage starts a
 * FragmentHostActivity holding a plain Fragment and navigates through Router. It then builds the
 * activity the route started and returns that activity's single ExploreRoomListFragment. The tests
 * check the page's row types and the global rooms in its first country tab. They check that the
 * list keeps a two-column grid after the page's view is detached and attached again. They also
 * check that the country row registers exactly one page change callback on the country pager, both
 * before and after that rebuild. waitFor pumps the main looper in 50 ms steps and fails after 30
 * seconds.
 */
package com.lanlatix.weparty.room.roomlist.explore

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.notify.RoomListItemData
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.CountryRoomListData
import com.lanlatix.weparty.room.roomlist.RoomListCountryListData
import com.lanlatix.weparty.room.roomlist.RoomListEntranceListData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * The explore page ("/explore"), opened by Router: the rank entrance, the country row and the
 * countries' room lists, whose first (global) page lists the open rooms.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreRoomListFragmentTest {

    @Test
    fun theExplorePageShowsItsRowsAndTheGlobalRooms() {
        val state = TestBackend.backend.state
        // Starts from no open rooms, so the owner's room below is the one this run opens.
        TestBackend.closeAllRooms()
        val owner = state.login("explore-page-owner-${System.nanoTime()}").uid
        // The owner joins the room keyed by their own uid, so that uid is the room id the global
        // tab should list.
        state.join(owner, owner)
        TestBackend.signIn(state.login("explore-page-viewer-${System.nanoTime()}"))
        val page = openExplorePage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_room_list)

        // The first country tab the page has added as a child, or null until one exists.
        fun tab() = page.childFragmentManager.fragments.filterIsInstance<ExploreCountryRoomListFragment>().firstOrNull()
        // Room ids in that tab's list, skipping items that are not rooms; empty while the tab, its
        // view or its adapter is missing.
        fun rooms() = (tab()?.view?.findViewById<RecyclerView>(R.id.rv_room_list)?.adapter as MultiTypeListAdapter<*>?)
            ?.currentList.orEmpty().mapNotNull { (it as? RoomListItemData)?.roomInfo?.roomId }
        waitFor {
            // Measuring and laying out the list in a 720 by 2400 box makes the RecyclerView bind
            // its rows, so the country row and its tabs get created.
            list.measure(0, 0); list.layout(0, 0, 720, 2400)
            owner in rooms()
        }
        // Exactly three rows, in this order: the entrance row, the country row, and the row of
        // country room lists.
        assertEquals(listOf(RoomListEntranceListData::class.java, RoomListCountryListData::class.java, CountryRoomListData::class.java),
            (list.adapter as MultiTypeListAdapter<*>).currentList.map { it!!::class.java })
    }

    @Test
    fun theExplorePageKeepsItsTwoColumnGridWhenItsViewIsMadeAgain() {
        TestBackend.signIn(TestBackend.backend.state.login("explore-again-viewer-${System.nanoTime()}"))
        val page = openExplorePage()

        // the page's view goes and comes back, as on a return from the back stack
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rv_room_list).layoutManager
        // A spanCount of 2 means the layout manager on the new view is still a two-column grid.
        assertEquals(2, (grid as GridLayoutManager).spanCount)
    }

    @Test
    fun theCountryRowLeavesOneCallbackOnTheCountryPagerAsItsCountriesComeAgain() {
        TestBackend.signIn(TestBackend.backend.state.login("explore-row-viewer-${System.nanoTime()}"))
        val page = openExplorePage()
        // The country row's callbacks among the pager's page change callbacks.
        fun rowCallbacks(): Int? {
            val list = page.requireView().findViewById<RecyclerView>(R.id.rv_room_list)
            list.measure(0, 0); list.layout(0, 0, 720, 2400)
            val pager = list.findViewById<ViewPager2>(R.id.vp_country_list) ?: return null
            // Reads ViewPager2's private composite of registered callbacks by reflection; this
            // depends on the field names mExternalPageChangeCallbacks and mCallbacks.
            val composite = ViewPager2::class.java.getDeclaredField("mExternalPageChangeCallbacks").apply { isAccessible = true }.get(pager)
            val callbacks = composite.javaClass.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(composite) as List<*>
            // Counts only the callbacks whose class is declared inside the row's ViewHolder, so
            // callbacks from anywhere else are not counted.
            return callbacks.count { it!!.javaClass.enclosingClass == ExploreRoomListCountryTabViewBinder.ViewHolder::class.java }
        }
        // True once the pager exists and fl_country has at least one child, meaning the countries
        // have arrived.
        fun shown() = rowCallbacks() != null && page.requireView().findViewById<ViewGroup>(R.id.fl_country).childCount > 0
        waitFor { shown() }
        // One registration after the first binding.
        assertEquals(1, rowCallbacks())

        // the page's view goes and comes back: its new pager gets the countries again, and one callback of the row
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        waitFor { shown() }
        // Runs a further second of posted work, so any late extra registration is in place before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Still one: binding the countries again must not leave a second callback on the pager.
        assertEquals(1, rowCallbacks())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Fails the test on timeout rather than returning.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // idleFor also moves the looper clock on by 50 ms, so delayed posts run as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Opens "/explore" as the app does, in the activity that the route starts. */
    private fun openExplorePage(): ExploreRoomListFragment {
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, "/explore").start()
        // Robolectric records the started Intent instead of launching it, so the target activity
        // is built from that Intent here.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        return host.supportFragmentManager.fragments.filterIsInstance<ExploreRoomListFragment>().single()
    }
}
