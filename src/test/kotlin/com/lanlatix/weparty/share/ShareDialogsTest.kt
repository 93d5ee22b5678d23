/*
 * Opens share dialogs by route through Router from a host FragmentHostActivity and drives them by
 * text. shown flushes fragment transactions and the main looper, then returns the decor view of
 * the dialog with the given tag. Bottom share: the WhatsApp row must start an ACTION_SEND intent
 * for that package, with the share text and link on two lines. Share to friends: a friendship is
 * seeded on the backend, the friend is picked and Share is pressed, and the backend must record
 * exactly one invite from this user, of share type 2.
 */
package com.lanlatix.weparty.share

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.FriendApi
import standin.ShareApi

/** The share dialogs of the share table, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogsTest {
    /**
     * A field initializer, so each test instance builds its own host; it exists only to start
     * routes and host the dialogs.
     */
    private val host = Robolectric.buildActivity(
        FragmentHostActivity::class.java, Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    /**
     * Unlike the search test's helper, this one has no isShown check; it matches only exact whole
     * text.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun shown(tag: String): View {
        // Commits the dialog's show transaction now, then runs posted work. The !! fails if the
        // dialog or its window has not been created.
        host.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return (host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    @Test
    fun theBottomShareDialogSendsTheTextAndLinkToTheChosenChannel() {
        Router.build(host, "/share/bottom_share").withString("extra_share_text", "Join my room")
            .withString("extra_share_link", "https://link.example/room/1").start()
        (shown("BottomShareDialog").withText("WhatsApp")!!.parent as View).performClick()
        val sent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        // The text and the link are joined by a newline.
        assertEquals("Join my room\nhttps://link.example/room/1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theShareToFriendsDialogSendsTheInviteToThePickedFriends() {
        val backend = AccountBackend()
        val me = backend.signIn("share-friends-me").uid
        val friend = backend.standIn.state.login("share-friends-friend-${System.nanoTime()}").uid
        // Relations are keyed by the unordered pair, so setOf(me, friend) matches either order.
        backend.standIn.http.friendApi.relations[setOf(me, friend)] =
            FriendApi.Relation(friend, FriendApi.Status.ESTABLISHED, System.currentTimeMillis())
        // The share type 2 passed here is expected back as the invite's third field below.
        Router.build(host, "/share/share_to_friends").withInt("extra_share_type", 2).start()
        val dialog = shown("ShareToFriendsDialog")
        val name = backend.standIn.state.profiles.getValue(friend).name
        // Waits until the friend list has loaded and shows the friend's name.
        waitFor { dialog.withText(name) != null }
        (dialog.withText(name)!!.parent as View).performClick()
        dialog.withText("Share")!!.performClick()
        waitFor { backend.standIn.http.shareApi.invites.any { it.from == me } }
        // Filtering by sender leaves out invites from any other user in the backend.
        assertEquals(listOf(ShareApi.Invite(me, friend, 2)), backend.standIn.http.shareApi.invites.filter { it.from == me })
    }
}
