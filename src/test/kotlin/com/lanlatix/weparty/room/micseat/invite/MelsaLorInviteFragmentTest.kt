/*
 * Opens the game invite panel through Router inside a FragmentHostActivity and reads its friend
 * page's rows from the RecyclerView adapter as uids. The backend gets three accounts, but only me
 * and friend have an established relation, so the list must hold exactly friend. The search field
 * is then filled with an id that does not match and then with one that does, and the list is
 * polled after each change.
 */
package com.lanlatix.weparty.room.micseat.invite

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.FriendApi
import standin.TestBackend

/** The game invite panel, opened by Router, lists the user's friends; its search keeps those whose id matches. */
@RunWith(RobolectricTestRunner::class)
class MelsaLorInviteFragmentTest {

    @Test
    fun thePanelListsTheFriendsAndSearchesThemById() {
        val state = TestBackend.backend.state
        val me = state.login("game-invite-me-${System.nanoTime()}")
        val friend = state.login("game-invite-friend-${System.nanoTime()}").uid
        state.login("game-invite-stranger-${System.nanoTime()}")
        // Relations are keyed by the set of the two uids, so their order does not matter; the
        // stranger has no relation and must not appear.
        TestBackend.backend.http.friendApi.relations[setOf(me.uid, friend)] =
            FriendApi.Relation(friend, FriendApi.Status.ESTABLISHED, System.currentTimeMillis())
        TestBackend.signIn(me)
        // The host gets a plain Fragment as its EXTRA_FRAGMENT; the router later adds the panel to
        // this same host's fragment manager.
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(host, "/room/game_invite").start()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = host.supportFragmentManager.fragments.filterIsInstance<MelsaLorInviteFragment>().single()

        // This returns null until the friend page is among the panel's child fragments, so the
        // helpers give an empty list instead of throwing.
        fun page() = panel.childFragmentManager.fragments.filterIsInstance<MelsaLorInviteFriendFragment>().singleOrNull()
        // Each adapter row is mapped to its uid, and a missing page, view or adapter yields an
        // empty list.
        fun rows() = (page()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as MultiTypeListAdapter<*>?)
            ?.currentList.orEmpty().map { (it as UserInfo).uid }
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf(friend), rows())

        val search = page()!!.requireView().findViewById<EditText>(R.id.et_search)
        // friend + 1 is not the friend's id (it may be the stranger's, who is no friend), so the
        // filtered list must become empty.
        search.setText((friend + 1).toString())
        waitFor { rows().isEmpty() }
        search.setText(friend.toString())
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf(friend), rows())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // idleFor advances the looper clock by 50 ms each round, so callbacks posted with a
            // delay also run, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
