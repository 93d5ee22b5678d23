/*
 * Drives the friend screens through their Router paths. It checks that the friend list shows
 * established friends but not applicants. It checks that the add-friend dialog can search by uid
 * and send a request, and that its chat icon opens SessionDetailActivity for the friend. It also
 * checks that the request screen can accept one request and then clear the rest. Relations are
 * seeded straight into the backend's friend API map. Each dialog is found by its fragment tag and
 * polled until its view exists. The results are then checked against the statuses the backend
 * reports for each pair.
 */
package com.lanlatix.weparty.friend

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.friend.apply.FriendRequestActivity
import com.lanlatix.weparty.message.sessiondetail.SessionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.FriendApi

/** The friend screens, opened by their routes, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FriendScreensTest {
    /**
     * A fresh AccountBackend per test instance, used for sign-ins and for reaching the backend
     * state.
     */
    private val backend = AccountBackend()
    /**
     * A getter, so the friend API is read from the backend on each use.
     */
    private val friends get() = backend.standIn.http.friendApi
    /**
     * The host is built when the test instance is created; it is the activity every route starts
     * from and the one that holds the add-friend dialog.
     */
    private val host = Robolectric.buildActivity(
        FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    /**
     * Depth-first search for the first shown TextView with exactly this text.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Opens [path] from the host and starts the activity that it asks for. */
    private fun open(path: String): Activity {
        Router.build(host, path).start()
        val intent = shadowOf(host).nextStartedActivity
        // The unchecked cast trusts that the routed class is an Activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * getValue throws if the uid has no profile.
     */
    private fun nameOf(uid: Long) = backend.standIn.state.profiles.getValue(uid).name

    /**
     * The key is the unordered pair of uids, so the same relation is found whichever uid comes
     * first. The Relation records b, the status and the current time.
     */
    private fun relate(a: Long, b: Long, status: FriendApi.Status) {
        friends.relations[setOf(a, b)] = FriendApi.Relation(b, status, System.currentTimeMillis())
    }

    @Test
    fun theFriendListShowsTheUsersFriends() {
        val me = backend.signIn("friend-list-me").uid
        val friend = backend.standIn.state.login("friend-list-friend-${System.nanoTime()}").uid
        val applicant = backend.standIn.state.login("friend-list-applicant-${System.nanoTime()}").uid
        relate(me, friend, FriendApi.Status.ESTABLISHED)
        // The applicant's relation is only APPLYING, so the friend list should leave that user
        // out.
        relate(me, applicant, FriendApi.Status.APPLYING)

        val screen = open("/friend_list").window.decorView
        waitFor { screen.withText(nameOf(friend)) != null }
        assertEquals(null, screen.withText(nameOf(applicant)))
    }

    @Test
    fun aFriendRequestIsSentFromTheAddFriendDialog() {
        val me = backend.signIn("add-friend-me").uid
        val peer = backend.standIn.state.login("add-friend-peer-${System.nanoTime()}").uid

        // This route shows a dialog on the host rather than starting an activity, so it is found
        // by tag instead of through nextStartedActivity.
        Router.build(host, "/add_friend").start()
        var dialog: DialogFragment? = null
        // The lambda reassigns dialog on each poll. A non-null view means the dialog has finished
        // creating its view.
        waitFor { dialog = host.supportFragmentManager.findFragmentByTag("AddFriendDialog") as? DialogFragment; dialog?.view != null }
        val view = dialog!!.requireView()
        view.findViewById<EditText>(R.id.et_search).setText(peer.toString())
        view.findViewById<View>(R.id.tv_search).performClick()
        // Waits for both the peer's name and the Add button, since the search result loads
        // asynchronously.
        waitFor { view.withText(nameOf(peer)) != null && view.withText("Add") != null }
        view.withText("Add")!!.performClick()

        // The dialog dismisses itself after sending; the request's status is checked only once it
        // is gone.
        waitFor { !dialog!!.isAdded }
        // The backend is expected to report status 1 for the pair after the request.
        assertEquals(1, friends.statusFor(me, peer))
    }

    @Test
    fun aFriendFoundInTheAddFriendDialogIsChattedWithFromItsChatIcon() {
        val me = backend.signIn("search-friend-me").uid
        val friend = backend.standIn.state.login("search-friend-friend-${System.nanoTime()}").uid
        relate(me, friend, FriendApi.Status.ESTABLISHED)

        Router.build(host, "/add_friend").start()
        var dialog: DialogFragment? = null
        waitFor { dialog = host.supportFragmentManager.findFragmentByTag("AddFriendDialog") as? DialogFragment; dialog?.view != null }
        val view = dialog!!.requireView()
        view.findViewById<EditText>(R.id.et_search).setText(friend.toString())
        view.findViewById<View>(R.id.tv_search).performClick()
        // The chat icon is awaited until it is shown, not just present, so that it is clickable.
        waitFor { view.withText(nameOf(friend)) != null && view.findViewById<View>(R.id.iv_to_chat)?.isShown == true }
        view.findViewById<View>(R.id.iv_to_chat).performClick()

        var chat: Intent? = null
        // nextStartedActivity returns null until an activity has been started, so the call is
        // polled.
        waitFor { chat = shadowOf(host).nextStartedActivity; chat != null }
        assertEquals(SessionDetailActivity::class.java.name, chat!!.component!!.className)
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(friend, chat!!.getLongExtra("extra_to_uid", 0L))
    }

    @Test
    fun aRequestIsAcceptedAndTheRestClearedOnTheRequestScreen() {
        val me = backend.signIn("friend-request-me").uid
        val accepted = backend.standIn.state.login("friend-request-accepted-${System.nanoTime()}").uid
        val declined = backend.standIn.state.login("friend-request-declined-${System.nanoTime()}").uid
        relate(me, accepted, FriendApi.Status.APPLYING)
        relate(me, declined, FriendApi.Status.APPLYING)

        val screen = open("/friend_request") as FriendRequestActivity
        val root = screen.window.decorView
        waitFor { root.withText(nameOf(accepted)) != null && root.withText(nameOf(declined)) != null }
        (root.withText(nameOf(accepted))!!.parent as View).withText("Accept")!!.performClick()
        // The backend is expected to report status 3 for the accepted pair.
        waitFor { friends.statusFor(me, accepted) == 3 }

        // The top bar's right view opens the clear-requests confirmation, found next by its tag.
        screen.findViewById<com.lanlatix.weparty.commonui.widget.CommonTopBar>(R.id.top_bar).rightView.performClick()
        var confirm: DialogFragment? = null
        waitFor { confirm = screen.supportFragmentManager.findFragmentByTag("ClearApplyConfirm") as? DialogFragment; confirm?.view != null }
        confirm!!.requireView().withText("OK")!!.performClick()
        // Clearing is expected to set the remaining request to status 5 and to empty the list,
        // which then shows its empty-state text.
        waitFor { friends.statusFor(me, declined) == 5 && root.withText("No friends yet") != null }
        // The accepted relation must keep status 3 after the clear.
        assertEquals(3, friends.statusFor(me, accepted))
    }
}
