/*
 * Opens UserProfileActivity for another user under Robolectric, with the backend prepared first,
 * and checks what the page shows and what its buttons do. Each test logs in two fresh accounts and
 * seeds the visited user's name, friendship, medals or nameplates. It then signs in as the visitor
 * and builds the page with the visited uid in extra_uid. waitFor then polls the views, idling the
 * main looper, until the backend's answers show.
 */
package com.lanlatix.weparty.profile.userprofile

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.view.View
import com.lanlatix.weparty.R
import com.lanlatix.weparty.message.sessiondetail.SessionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.FriendApi
import standin.TestBackend

/** A user's page: it shows the user's name, and its follow button follows the user. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    private val backend get() = TestBackend.backend

    /**
     * Polls for up to 30 seconds, idling the main looper every 20 milliseconds so posted work
     * runs; once time runs out it fails with "timed out".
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
    fun anotherUsersPageShowsTheUserAndFollowsThem() {
        // nanoTime suffixes keep both accounts new on each run, so no follow or relation from an
        // earlier run is left between them.
        val me = backend.state.login("profile-visitor-${System.nanoTime()}")
        val other = backend.state.login("profile-visited-${System.nanoTime()}").uid
        backend.state.profiles.getValue(other).name = "Visited Star"
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(
            UserProfileActivity::class.java,
            Intent().putExtra("extra_uid", other)
        ).setup().get()

        val name = activity.findViewById<TextView>(R.id.tv_name)
        val follow = activity.findViewById<android.view.View>(R.id.cl_follow)
        // Both the loaded name and a shown follow button are awaited before the click, so the tap
        // reaches a button that is already on screen.
        waitFor { name.text.toString() == "Visited Star" && follow.isShown }
        follow.performClick()
        // The backend records the follow first; the label then has to change to Unfollow on the
        // page.
        waitFor { backend.state.isFollowing(me.uid, other) }
        waitFor { activity.findViewById<TextView>(R.id.tv_follow).text.toString() == "Unfollow" }
    }

    @Test
    fun aFriendsPageOpensTheChatWithTheFriend() {
        val me = backend.state.login("profile-friend-a-${System.nanoTime()}")
        val friend = backend.state.login("profile-friend-b-${System.nanoTime()}").uid
        // Relations are keyed by the unordered pair of uids, so setOf(me, friend) matches either
        // order; ESTABLISHED makes the two friends.
        backend.http.friendApi.relations[setOf(me.uid, friend)] =
            FriendApi.Relation(friend, FriendApi.Status.ESTABLISHED, System.currentTimeMillis())
        TestBackend.signIn(me)
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("extra_uid", friend)).setup()
        val activity = controller.get()

        val state = activity.findViewById<TextView>(R.id.tv_friend_state)
        waitFor { state.isShown && state.text.toString() == "Chat" }
        activity.findViewById<View>(R.id.cl_friend_state).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, chat.component?.className)
        // The chat must open with the friend's uid in extra_to_uid; 0 is only the fallback for a
        // missing extra, and it can't equal a real uid here.
        assertEquals(friend, chat.getLongExtra("extra_to_uid", 0))
        controller.pause().stop().destroy()
    }

    @Test
    fun aUsersPageShowsTheMedalsOnTheWall() {
        val me = backend.state.login("profile-medal-visitor-${System.nanoTime()}")
        val other = backend.state.login("profile-medal-owner-${System.nanoTime()}").uid
        // The visited user holds two medals, and the wall pair puts one in each of its lists; both
        // the medal section and its list must show.
        backend.http.profileApi.receivedMedals[other] = mutableSetOf(1L, 3L)
        backend.http.profileApi.medalWalls[other] = listOf(1L) to listOf(3L)
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("extra_uid", other)).setup().get()

        val wall = activity.findViewById<com.lanlatix.weparty.module.medal.view.MedalListView>(R.id.medal_list)
        waitFor { activity.findViewById<View>(R.id.medal_layout).isShown && wall.isShown }
    }

    @Test
    fun aUsersPageShowsTheTitleOfTheNameplateWorn() {
        val me = backend.state.login("profile-plate-visitor-${System.nanoTime()}")
        val other = backend.state.login("profile-plate-owner-${System.nanoTime()}").uid
        // Two nameplates are owned and one is worn; the page must show the worn plate's title.
        backend.http.profileApi.receivedNameplates[other] = mutableSetOf(11L, 13L)
        backend.http.profileApi.wornNameplates[other] = listOf(13L)
        TestBackend.signIn(me)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, Intent().putExtra("extra_uid", other)).setup().get()

        val plates = activity.findViewById<android.view.ViewGroup>(R.id.cl_nameplate)
        // The chain yields null when the row has no title view, so the check compares with true.
        waitFor { plates.isShown && plates.findViewById<TextView>(R.id.tv_title)?.let { it.isShown && it.text.toString() == "Gamer" } == true }
    }
}
