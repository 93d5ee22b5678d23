/*
 * Opens the room list through Router from a FragmentHostActivity opener, then builds the started
 * host from the recorded intent and finds RoomListFragment in it. Each test seeds the shared
 * backend state and polls the page's child fragments and adapters until the expected rows arrive
 * or 30 seconds pass. The polls end quietly at the deadline, so the following assert is what
 * reports a failure. The hot list's first row is RoomListGarvaNixData, and the following page
 * keeps only the rooms of followed owners. The banner shows a normal item and then the gift rank
 * item, and tapping the gift item starts the rank screen.
 */
package com.lanlatix.weparty.room.roomlist

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.room.notify.RoomListItemData
import banneritem.RoomListBannerItem
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.banner.Banner
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import com.lanlatix.weparty.room.roomlist.data.RoomListBannerType
import com.lanlatix.weparty.room.roomlist.follow.FollowRoomListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendState
import standin.TestBackend

/**
 * The home's room list tab ("/room_list"), opened by Router: its hot list shows the chat match
 * entrance and the rooms; its following page, the followed owners' rooms; its rank banner, the
 * rank entry and the first gifter.
 */
@RunWith(RobolectricTestRunner::class)
class RoomListFragmentTest {

    /**
     * This is read through a getter on each use, so every access reads the current backend's
     * state.
     */
    private val state get() = TestBackend.backend.state

    @Test
    fun theHotListShowsTheChatMatchEntranceAndTheRooms() {
        val owner = state.login("room-list-owner-${System.nanoTime()}").uid
        // The owner's room is opened, so the hot list has at least one room to show.
        state.join(owner, owner)
        TestBackend.signIn(state.login("room-list-viewer-${System.nanoTime()}"))
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        // Robolectric only records the activity that Router starts; the next line builds that
        // activity from the recorded intent, so the fragment actually runs.
        Router.navigate(opener, "/room_list").start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<RoomListFragment>().single()

        val end = System.currentTimeMillis() + 30_000
        fun hot() = page.childFragmentManager.fragments.filterIsInstance<CountryRoomListFragment>().singleOrNull()
        fun rows() = (hot()?.view?.findViewById<RecyclerView>(R.id.rv_room_list)?.adapter as MultiTypeListAdapter<*>?)?.currentList.orEmpty()
        // The loop waits until the list holds both an entrance row and a room row, or until the
        // deadline passes.
        while ((rows().none { it is RoomListGarvaNixData } || rows().none { it is RoomListItemData })
            && System.currentTimeMillis() < end) {
            // The pull-to-refresh starts its first refresh a moment after the page shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The entrance must come first and carry 10, which the bound row shows as "Matches left
        // today: 10".
        assertEquals(RoomListGarvaNixData(10), rows().first())
        // The first page holds the most crowded open rooms (other tests' rooms too).
        assertTrue(rows().any { it is RoomListItemData })

        // The entrance row binds through its item binder.
        val list = hot()!!.requireView().findViewById<RecyclerView>(R.id.rv_room_list)
        val adapter = list.adapter!!
        // Position 0 is created and bound by hand, which gives the entrance's view without needing
        // a layout pass.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Matches left today: 10", row.itemView.findViewById<TextView>(R.id.remain_times).text.toString())
    }

    @Test
    fun theFollowingPageListsTheFollowedOwnersRooms() {
        val followed = state.login("room-list-followed-${System.nanoTime()}").uid
        state.join(followed, followed)
        val other = state.login("room-list-unfollowed-${System.nanoTime()}").uid
        state.join(other, other)
        val me = state.login("room-list-follower-${System.nanoTime()}")
        // Only the owner in followed is followed, even though other also has an open room, so the
        // following page must list exactly followed.
        state.follow(me.uid, followed, true)
        TestBackend.signIn(me)
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, "/room_list").start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<RoomListFragment>().single()
        // This switches to the following tab at index 1 without animation.
        page.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.room_list_view_page).setCurrentItem(1, false)

        fun rooms() = (page.childFragmentManager.fragments.filterIsInstance<FollowRoomListFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.room_list)?.adapter as MultiTypeListAdapter<*>?)
            ?.currentList.orEmpty().mapNotNull { (it as? RoomListItemData)?.roomInfo?.roomId }
        val end = System.currentTimeMillis() + 30_000
        while (rooms().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf(followed), rooms())
    }

    @Test
    fun theRankBannerShowsTheEntryAndTheFirstGifterAndOpensTheGiftBoard() {
        // The rank style config is set before the configs are fetched further down, so the banner
        // sees it.
        TestBackend.backend.http.operation.globalConfigs[GlobalConfigType.GLOBAL_RANK_STYLE.value] = listOf("0")
        val me = state.login("room-list-banner-gifter-${System.nanoTime()}")
        val star = state.login("room-list-banner-star-${System.nanoTime()}").uid
        // The gifter is given 10 000 coins so the gift below can be paid for; sendGift must answer
        // 200.
        state.profiles.getValue(me.uid).changeCoins(10_000, "test")
        assertEquals(200, state.sendGift(me.uid, star, 2, 5))
        // The expected first entry is the profile with the most coins sent, with ties going to the
        // lower uid, taken across all profiles in the state (other tests' included) and read under
        // the state's lock.
        val first = synchronized(state) { state.profiles.values.sortedWith(compareByDescending<BackendState.Profile> { it.coinsSent }.thenBy { it.uid }).first().uid }
        TestBackend.signIn(me)
        // The home fetches the global configs as it starts; the banner reloads when the rank style comes.
        getGlobalConfigManager().getAllGlobalConfig(true)
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, "/room_list").start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<RoomListFragment>().single()

        val banner = page.requireView().findViewById<Banner>(R.id.banner)
        // Only RoomListBannerItem entries count, and a banner with no adapter yields an empty
        // list.
        fun items() = (banner.adapter?.items.orEmpty()).filterIsInstance<RoomListBannerItem>()
        val end = System.currentTimeMillis() + 30_000
        // The loop waits until both banner items are present or the deadline passes.
        while (items().size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf(RoomListBannerType.Normal, RoomListBannerType.GIFT), items().map { it.type })
        // The gift item's user must be the first gifter computed above.
        assertEquals(first, items()[1].rankUserInfo?.uid)

        // A tap on the gifter's page opens the gift board.
        val pager = banner.viewPager2!!.getChildAt(0) as RecyclerView
        val adapter = pager.adapter!!
        // A holder of view type 0 is created and bound at position 2 by hand, and its click must
        // start an activity whose extra_rank_type is 1.
        val holder = adapter.createViewHolder(pager, 0).also { adapter.bindViewHolder(it, 2) }
        holder.itemView.performClick()
        // The start is recorded on host, the activity that the banner lives in.
        val rank = shadowOf(host).nextStartedActivity
        assertEquals(1, rank.getIntExtra("extra_rank_type", -1))
    }
}
