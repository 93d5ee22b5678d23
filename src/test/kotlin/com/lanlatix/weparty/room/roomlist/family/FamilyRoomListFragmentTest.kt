/*
 * Robolectric test that the /room/family_room_list page lists only the open rooms of the signed-in
 * user's family. An owner creates a family and opens a room, an outsider opens a room, and a third
 * user joins the family and signs in. The user's profile is then fetched through ProfileViewModel,
 * so that ProfileModule's self info carries the family id before the page opens. The page is
 * reached by Router navigation, and its list must hold the owner's room alone.
 */
package com.lanlatix.weparty.room.roomlist.family

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.roomlist.FamilyRoomItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The family room list, opened by Router, lists the open rooms of the user's family's members only. */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomListFragmentTest {

    private val state get() = TestBackend.backend.state

    @Test
    fun itListsTheRoomsOfTheUsersFamily() {
        val owner = state.login("family-rooms-owner-${System.nanoTime()}").uid
        // The family id used below comes from this result; the !! fails the test if none was made.
        val family = state.createFamily(owner, "family-rooms $owner", "")!!
        state.join(owner, owner)
        val outsider = state.login("family-rooms-outsider-${System.nanoTime()}").uid
        // An open room whose owner is outside the family, which the list must leave out.
        state.join(outsider, outsider)
        val me = state.login("family-rooms-member-${System.nanoTime()}")
        // With the flag true, the signed-in user becomes a member of the owner's family.
        state.joinLeaveFamily(me.uid, family.familyId, true)
        TestBackend.signIn(me)
        // A throwaway ViewModelStoreOwner gives observeUserState a store to make its view model
        // in, outside any activity; the self profile is then requested for the user.
        val owner2 = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner2) as ProfileViewModel).getUidUserInfo(me.uid, false)
        // The page is opened only once the refreshed self info reports the family.
        waitFor { ProfileModule.getSelfUserInfo()?.familyInfo?.id == family.familyId }

        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, "/room/family_room_list").start()
        // Built from the Intent that Robolectric recorded for the route.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<FamilyRoomListFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_room_list).adapter as MultiTypeListAdapter<*>
        waitFor { list.currentList.isNotEmpty() }
        // Only the owner's room is listed; the outsider's room is not.
        assertEquals(listOf(owner), list.currentList.map { (it as FamilyRoomItem).familyRoomInfoData.roomId })
    }

    /**
     * Pumps the main looper every 20 ms and fails after 30 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
