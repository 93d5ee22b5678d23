/*
 * Drives SessionDetailActivity under Robolectric against the shared TestBackend and acts on what a
 * real user sees. The backend plants messages, openChat builds the screen for a peer, and the test
 * finds views by their shown text and clicks them. It then checks the results: the clipboard, the
 * next started activity, and the messages the backend stored. Each step waits on the main looper,
 * because messages load asynchronously.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.R
import com.lanlatix.weparty.couple.data.CPInfo
import com.lanlatix.weparty.couple.activity.InvitationCardActivity
import com.lanlatix.weparty.family.invite.InviteFriendJoinFamilyDialog
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import kotlinx.coroutines.runBlocking
import message.MessageBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

/** The chat's message actions against the backend stand-in: a long press's copy, and the couple and family invitations' links. */
@RunWith(RobolectricTestRunner::class)
class SessionDetailActionsTest {
    private val backend get() = TestBackend.backend

    /**
     * Searches this view and its children depth first and returns the first TextView whose text
     * equals the given string exactly and that isShown. isShown is true only when the view and all
     * its ancestors are visible and attached. The search returns null when nothing matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Unlike idleFor, idle() runs only the tasks already due and never moves the looper's clock.
     * The loop fails after 30 s of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The peer arrives as
     * the "extra_to_uid" extra.
     */
    private fun openChat(peer: Long) = Robolectric.buildActivity(
        SessionDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SessionDetailActivity::class.java).putExtra("extra_to_uid", peer)
    ).setup().get()

    @Test
    fun aLongPressedMessageIsCopied() {
        val me = backend.state.login("chat-copy-me-${System.nanoTime()}").also { TestBackend.signIn(it) }
        val peer = backend.state.login("chat-copy-peer-${System.nanoTime()}")
        // Body type 0 is the type that SessionDetailViewModelTest reads as plain text.
        backend.state.sendPrivate(peer.uid, me.uid, MessageBody(0, "meet at eight").toJson()!!)
        val chat = openChat(peer.uid)
        waitFor { chat.window.decorView.withText("meet at eight") != null }

        chat.window.decorView.withText("meet at eight")!!.performLongClick()
        // Runs the posted work that shows the dialog fragment.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one CommonTranslateDialog is attached.
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<CommonTranslateDialog>().single().requireView()
        // The "Copy" label itself may not hold the click listener. The sequence walks up from the
        // label through its parents to the first view that has one, and first() throws if no
        // ancestor does.
        generateSequence(dialog.withText("Copy")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val clipboard = chat.getSystemService(ClipboardManager::class.java)
        assertEquals("meet at eight", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aProposalOpensTheCouplesCardAndAnOwnFamilyInviteInvitesMoreFriends() {
        // names of the run alone, so that a rerun makes its own users and family
        val run = System.nanoTime()
        val me = backend.state.login("chat-links-me-$run").also { TestBackend.signIn(it) }
        val peer = backend.state.login("chat-links-peer-$run")
        val friend = backend.state.login("chat-links-friend-$run")
        // The friend must later appear by name in the invite dialog's list.
        backend.state.follow(me.uid, friend.uid, true)
        // createFamily returns null on failure, and !! then fails the test.
        val family = backend.state.createFamily(me.uid, "Sunrise $run", "")!!
        val proposal = JSONObject().put("title", "").put("proposalUid", peer.uid).put("content", "Marry me?").put("ringUrl", "")
            .put("cpUserInfo", JSONArray().put(JSONObject().put("uid", peer.uid)).put(JSONObject().put("uid", me.uid))).put("weddingTime", 0)
        backend.state.sendPrivate(peer.uid, me.uid, MessageBody(7, proposal.toString(), subType = 1).toJson()!!)
        // The invitation is sent through the app's familyManager. The chat then waits for the
        // family's name, "Sunrise $run", to show in the conversation with the peer.
        assertTrue(runBlocking { familyManager.inviteFriendToJoinFamily(family.familyId, me.uid, peer.uid) } is ApiResult.Success)

        val chat = openChat(peer.uid)
        waitFor { chat.window.decorView.withText("Marry me?") != null && chat.window.decorView.withText("Sunrise $run") != null }
        // Clicks the enclosing message bubble, layout_msg_content, rather than the text itself.
        generateSequence(chat.window.decorView.withText("Marry me?")) { it.parent as? View }.first { it.id == R.id.layout_msg_content }.performClick()
        // nextStartedActivity is null when nothing was started, and the next line would then
        // throw.
        val card = shadowOf(chat).nextStartedActivity
        assertEquals(InvitationCardActivity::class.java.name, card.component?.className)
        assertEquals(CPInfo(peer.uid, me.uid, 0L), card.getParcelableExtra<CPInfo>("invitation_card_user_info"))

        val invite = generateSequence(chat.window.decorView.withText("Sunrise $run")) { it.parent as? View }.first { it.id == R.id.layout_msg_content }
        // Only the tv_link inside the invitation bubble opens the invite dialog.
        invite.findViewById<View>(R.id.tv_link).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<InviteFriendJoinFamilyDialog>().single().requireView()
        val friendName = backend.state.profiles.getValue(friend.uid).name
        // The friend list loads asynchronously, so the test waits for the name before clicking.
        waitFor { dialog.withText(friendName) != null }
        generateSequence(dialog.withText(friendName)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // orEmpty() covers the time before any session between me and the friend exists. The wait
        // ends once one stored body there contains the family name.
        waitFor { backend.state.sessions[backend.state.sessionId(me.uid, friend.uid)].orEmpty().any { "Sunrise $run" in it.body } }
    }
}
