package com.lanlatix.weparty.room.roomlist

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.room.notify.RoomListItemData
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The home's room list tab ("/room_list"), opened by Router: its hot list shows the chat match entrance and the rooms. */
@RunWith(RobolectricTestRunner::class)
class RoomListFragmentTest {

    private val state get() = TestBackend.backend.state

    @Test
    fun theHotListShowsTheChatMatchEntranceAndTheRooms() {
        val owner = state.login("room-list-owner").uid
        state.join(owner, owner)
        TestBackend.signIn(state.login("room-list-viewer"))
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, RoomListFragment::class.java.name).start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<RoomListFragment>().single()

        val end = System.currentTimeMillis() + 10_000
        fun hot() = page.childFragmentManager.fragments.filterIsInstance<CountryRoomListFragment>().singleOrNull()
        fun rows() = (hot()?.view?.findViewById<RecyclerView>(R.id.rv_room_list)?.adapter as MultiTypeListAdapter<*>?)?.currentList.orEmpty()
        while ((rows().none { it is RoomListGarvaNixData } || rows().none { (it as? RoomListItemData)?.roomInfo?.roomId == owner })
            && System.currentTimeMillis() < end) {
            // The pull-to-refresh starts its first refresh a moment after the page shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(RoomListGarvaNixData(10), rows().first())
        assertTrue(rows().any { (it as? RoomListItemData)?.roomInfo?.roomId == owner })

        val list = hot()!!.requireView().findViewById<RecyclerView>(R.id.rv_room_list)
        list.measure(0, 0); list.layout(0, 0, 720, 1200)
        assertEquals("Matches left today: 10", list.getChildAt(0).findViewById<TextView>(R.id.remain_times).text.toString())
    }
}
