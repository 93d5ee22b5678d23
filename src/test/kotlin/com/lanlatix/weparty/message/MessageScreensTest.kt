/*
 * Robolectric tests that drive the message screens end to end against TestBackend's state. These
 * cover the session list, the chat, its swipe menu, the family-invite bubble, sending a picture
 * and following. Each test logs in accounts with unique names and sends messages or invites
 * through backend.state or the app's managers. It then builds the screen and polls with waitFor
 * until both the view tree and the backend records show the result. messageManager is shared by
 * every test in the run, so tests that read the session list clear it first, and one test also
 * subscribes it to the current socket.
 */
package com.lanlatix.weparty.message

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import android.view.MotionEvent
import android.view.View
import com.lanlatix.weparty.commonui.menu.SwipeMenuLayout
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.message.activity.MessageActivity
import com.lanlatix.weparty.message.sessiondetail.SessionDetailActivity
import com.lanlatix.weparty.message.sessiondetail.viewmodel.SessionDetailViewModel
import com.lanlatix.weparty.module.message.data.MessageType
import android.graphics.Bitmap
import com.lanlatix.weparty.family.home.FamilyHomeActivity
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.message.manager.messageManager
import java.io.File
import kotlinx.coroutines.runBlocking
import message.MessageBody
import platform.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend
import android.Manifest
import android.provider.MediaStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlatix.weparty.App
import com.lanlatix.weparty.imageselect.ImageSelectActivity
import com.lanlatix.weparty.imageselect.ImageSelectActivityTest
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.annotation.GraphicsMode

/** The message screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageScreensTest {
    private val backend get() = TestBackend.backend

    /**
     * Depth-first search for a shown TextView with exactly this text. Returns the first match in
     * child order, or null if there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Unlike the routes tests, this uses idle(), which runs only the main-looper tasks already due
     * and does not move the clock. The optional state lambda is appended to the timeout message to
     * show what was seen last.
     */
    private fun waitFor(state: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out " + state(), System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTextAndAnImageSentToAUserShowAsOneUnreadSessionThatOpens() {
        // names of this run alone, so that a rerun starts with no session
        val sender = backend.state.login("message-home-sender-${System.nanoTime()}")
        // The receiver is created but not signed in until the sender's part is done.
        val me = backend.state.login("message-home-me-${System.nanoTime()}")
        // The chat view model sends as whoever is signed in, so the sender signs in first.
        TestBackend.signIn(sender)
        // held as the chat screen holds it, so that it stops listening when the screen goes
        val store = ViewModelStore()
        val session = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[SessionDetailViewModel::class.java]
        // Waits for the history load to finish before sending, so the sends are not mixed with the
        // load.
        TestBackend.await(session.loadLocalAndNewMessages(me.uid))
        // Reads the app's local copy of the session with the receiver and returns the type of its
        // last message. It is null while the session is unknown.
        fun latestType() = runBlocking { messageManager.getSessionByUid(me.uid) }?.latestMessage?.parseContent()?.type
        // one send after the other, so that the last to keep its session is the image's
        session.sendMessage("see you tonight", 0, MessageType.TEXT)
        waitFor { latestType() == MessageType.TEXT.type }
        // Writes a real 40×30 PNG into the cache so the image send has a file path to read.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        session.sendMessage(image.path, 0, MessageType.IMAGE)
        // The backend's id for the pair, used to count the messages it stored.
        val sessionId = backend.state.sessionId(sender.uid, me.uid)
        waitFor { latestType() == MessageType.IMAGE.type }
        // Both sends must have reached the backend before the test switches users.
        assertEquals(2, backend.state.sessions[sessionId].orEmpty().size)

        // The sender leaves the chat and signs out, so that the app keeps none of his sessions (their read offsets), and the other signs in.
        store.clear()
        messageManager.clear()
        TestBackend.connect(me)
        // Built only after the receiver connects, so the list loads that user's sessions.
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val senderName = backend.state.profiles.getValue(sender.uid).name
        // Finds the sender's name and walks up to the row's root. It returns null while the name
        // is not shown, and first() throws if no ancestor has that id.
        fun row() = screen.window.decorView.withText(senderName)?.let { name -> generateSequence(name) { it.parent as? View }.first { it.id == R.id.layout_chat_item } }
        // the row may show before the session's unread count and last message have come
        waitFor({ "row=${row() != null} num=${row()?.findViewById<TextView>(R.id.tv_msg_num)?.text} msg=${row()?.findViewById<TextView>(R.id.tv_msg)?.text} backend=${backend.state.sessions[sessionId].orEmpty().size}" }) { row()?.findViewById<TextView>(R.id.tv_msg_num)?.text?.toString() == "2" && row()?.findViewById<TextView>(R.id.tv_msg)?.text?.toString() == "[Image]" }
        // Looked up again after the wait, so the click goes to the row as it now stands, with 2
        // unread and [Image] as the last message.
        val row = row()!!

        row.performClick()
        // Clicking a row is expected to start the chat screen, which is recorded, not launched.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SessionDetailActivity::class.java.name, opened.component?.className)
        val chat = Robolectric.buildActivity(SessionDetailActivity::class.java, opened).setup().get()
        // The chat shows the older text message too, not just the latest image.
        waitFor { chat.window.decorView.withText("see you tonight") != null }
        // Opening the chat must clear the unread count on the backend. Sessions are pulled again
        // until it reads 0, and single() fails if the id is not there exactly once.
        waitFor { runBlocking { messageManager.pullSessions() }.let { it is ApiResult.Success && it.value.single { s -> s.sessionId == sessionId }.unreadCount == 0 } }
    }

    @Test
    fun aFamilyInviteInTheChatOpensTheFamilyAndJoinsIt() {
        val me = backend.state.login("family-invite-me-${System.nanoTime()}")
        val peer = backend.state.login("family-invite-peer-${System.nanoTime()}")
        // The family belongs to the peer. The !! fails the test if the backend returns none.
        val family = backend.state.createFamily(peer.uid, "Moonlight ${peer.uid}", "")!!
        TestBackend.signIn(peer)
        // The invite is sent as the peer, which becomes a chat message from the peer to me.
        assertTrue(runBlocking { familyManager.inviteFriendToJoinFamily(family.familyId, peer.uid, me.uid) } is ApiResult.Success)

        TestBackend.signIn(me)
        // The chat is opened as me, so the invite shows as a received bubble.
        val chat = openChat(peer.uid)
        waitFor { chat.window.decorView.withText("Moonlight ${peer.uid}") != null }
        // Walks up from the family name to the bubble's content view, which takes the click.
        val bubble = generateSequence(chat.window.decorView.withText("Moonlight ${peer.uid}")) { it.parent as? View }.first { it.id == R.id.layout_msg_content }
        // Clicking the bubble opens the family's home page with the family and the inviter as
        // extras, but does not join.
        bubble.performClick()
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(FamilyHomeActivity::class.java.name, opened.component?.className)
        assertEquals(family.familyId, opened.getLongExtra("family_id", 0L))
        assertEquals(peer.uid, opened.getLongExtra("extra_family_invite_uid", 0L))

        // Only the link inside the bubble joins. The backend's member list is polled until it
        // holds me.
        bubble.findViewById<View>(R.id.tv_link).performClick()
        waitFor { me.uid in backend.state.families.getValue(family.familyId).members }
    }

    @Test
    fun aMessageTypedInTheChatIsSentToThePeerAndShown() {
        val me = backend.state.login("chat-screen-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        val peer = backend.state.login("chat-screen-peer-${System.nanoTime()}")
        val chat = openChat(peer.uid)
        val peerName = backend.state.profiles.getValue(peer.uid).name
        // The peer's name showing means the chat header has loaded.
        waitFor { chat.window.decorView.withText(peerName) != null }

        val input = chat.findViewById<EditText>(R.id.et_msg)
        input.setText("on my way")
        // Sends the same way the keyboard's send key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        waitFor { chat.window.decorView.withText("on my way") != null }
        waitFor { backend.state.sessions[backend.state.sessionId(me.uid, peer.uid)].orEmpty().isNotEmpty() }
        // Exactly one message is stored for the pair, and it is from me.
        assertEquals(me.uid, backend.state.sessions[backend.state.sessionId(me.uid, peer.uid)]!!.single().fromUid)
        // The input is cleared after a send.
        assertEquals("", input.text.toString())
    }

    @Test
    fun aSessionSwipedOpenIsDeletedOrHiddenFromTheList() {
        // One stamp shared by the three accounts of this run.
        val run = System.nanoTime()
        val me = backend.state.login("session-menu-me-$run")
        val deleted = backend.state.login("session-menu-deleted-$run")
        val hidden = backend.state.login("session-menu-hidden-$run")
        backend.state.sendPrivate(deleted.uid, me.uid, MessageBody(0, "delete this chat").toJson()!!)
        backend.state.sendPrivate(hidden.uid, me.uid, MessageBody(0, "hide this chat").toJson()!!)
        // Cleared so the list is loaded from the backend and holds just these two sessions.
        messageManager.clear()
        TestBackend.signIn(me)
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // Walks up from the message text to the swipe layout that holds the row. Returns null when
        // the text is not shown or has no such ancestor.
        fun row(text: String) = screen.window.decorView.withText(text)?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v is SwipeMenuLayout } }
        // Five events with one timestamp drag from x=300 to x=20 at y=20, a 280 px leftward swipe
        // dispatched straight to the row.
        fun swipe(row: View) {
            val time = android.os.SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)
                .forEach { (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 20f, 0)) }
        }
        waitFor { row("delete this chat") != null && row("hide this chat") != null }

        // a swipe to the left shows the row's Hide and Delete
        val toDelete = row("delete this chat")!!
        swipe(toDelete)
        // The row scrolled exactly by both buttons' widths, so the menu is fully open.
        assertEquals(toDelete.findViewById<View>(R.id.btn_hide).width + toDelete.findViewById<View>(R.id.btn_delete).width, toDelete.scrollX)
        toDelete.findViewById<View>(R.id.btn_delete).performClick()
        waitFor { row("delete this chat") == null }
        // Delete removes the session from the backend.
        assertTrue(backend.state.sessionId(me.uid, deleted.uid) !in backend.state.sessions)

        val toHide = row("hide this chat")!!
        swipe(toHide)
        toHide.findViewById<View>(R.id.btn_hide).performClick()
        waitFor { row("hide this chat") == null }
        // hidden from the list alone: the session stays
        assertTrue(backend.state.sessionId(me.uid, hidden.uid) in backend.state.sessions)
    }

    /**
     * An explicit intent carrying the peer's uid in extra_to_uid, the same extra the routed
     * screens put on the chat.
     */
    private fun openChat(peer: Long) = Robolectric.buildActivity(
        SessionDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SessionDetailActivity::class.java).putExtra("extra_to_uid", peer)
    ).setup().get()

    @Test
    fun thePeersMessageShowsWhenTheChatOpens() {
        val me = backend.state.login("chat-open-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        val peer = backend.state.login("chat-open-peer-${System.nanoTime()}")
        // Sent before the chat opens, so it can only show through the chat's history load.
        backend.state.sendPrivate(peer.uid, me.uid, MessageBody(0, "are you coming").toJson()!!)

        val chat = openChat(peer.uid)
        waitFor { chat.window.decorView.withText("are you coming") != null }
    }

    @Test
    fun thePeersReplyShowsInTheOpenChat() {
        val run = System.nanoTime()
        val me = backend.state.login("chat-reply-me-$run")
        val peer = backend.state.login("chat-reply-peer-$run")
        // Connects as me, so the app's socket receives my pushes.
        TestBackend.connect(me)
        // The message manager, made by the run's first app, hears this app's socket too.
        App.instance.networkService.subscribe(messageManager.newMessageNotify)
        backend.state.sendPrivate(peer.uid, me.uid, MessageBody(0, "are you free tonight").toJson()!!)
        val chat = openChat(peer.uid)
        // The chat is open and showing history before the reply is sent.
        waitFor { chat.window.decorView.withText("are you free tonight") != null }

        // The peer replies from the other app.
        val reply = JsonObject().apply { addProperty("peerUid", me.uid); addProperty("message", MessageBody(0, "see you at nine").toJson()) }
        // The reply goes through the backend's HTTP handler with the peer's token, just as a send
        // from the peer's own app would. The open chat must then pick it up without being
        // reopened.
        backend.http.answer("POST", "message/sendMessage", "http://localhost/api/message/sendMessage".toHttpUrl(), peer.token, reply.toString())
        waitFor { chat.window.decorView.withText("see you at nine") != null }
    }

    /** The run's JVM opens what Robolectric's native image decoding needs (pom's argLine). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPicturePickedInTheChatIsSentAndShown() {
        val me = backend.state.login("chat-picture-me-${System.nanoTime()}")
        val peer = backend.state.login("chat-picture-peer-${System.nanoTime()}")
        // The chat's picture button shows from level 10.
        backend.state.profiles.getValue(me.uid).level = 10
        TestBackend.signIn(me)
        // A bare store owner that keeps the profile view model alive for the test.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        (ProfileModule.observeUserState(owner) as ProfileViewModel).getUidUserInfo(me.uid, false)
        // Waits until the app holds my profile with level 10, so the chat can decide to show the
        // picture button.
        waitFor { ProfileModule.getSelfUserInfo()?.uid == me.uid }
        // Writes a 300×200 PNG to the file shared with ImageSelectActivityTest.
        ImageSelectActivityTest.photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registers that test's provider under the media store authority, so the picker's queries
        // reach it.
        Robolectric.setupContentProvider(ImageSelectActivityTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Granted in advance so the picker does not stop to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        val chat = openChat(peer.uid)
        val button = chat.findViewById<View>(R.id.media_input_iv)
        waitFor { button.isShown }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button starts the picker for a result. The recorded intent and request code are
        // needed to hand the result back.
        val pick = shadowOf(chat).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImageSelectActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The grid gets an unspecified measure and a 720×1280 layout each round until its item at
        // adapter position 1 has a view holder.
        waitFor {
            grid.measure(0, 0)
            grid.layout(0, 0, 720, 1280)
            grid.findViewHolderForAdapterPosition(1) != null
        }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picking an item finishes the picker with its result.
        waitFor { picker.isFinishing }
        // Robolectric does not deliver results between built activities, so the picker's result is
        // handed to the chat by hand.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val sessionId = backend.state.sessionId(me.uid, peer.uid)
        // The backend must hold an image message from me, checked by parsing each stored body's
        // type.
        waitFor { backend.state.sessions[sessionId].orEmpty().any { it.fromUid == me.uid && JsonParser.parseString(it.body).asJsonObject.get("type").asInt == MessageType.IMAGE.type } }
        // the user's own picture row, its sending mark gone
        val list = chat.findViewById<RecyclerView>(R.id.rv_message_list)
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.any { it.findViewById<View>(R.id.iv_content) != null && it.findViewById<View>(R.id.pb_msg_state)?.visibility == View.GONE } }
    }

    @Test
    fun theChatsFollowButtonFollowsThePeer() {
        val me = backend.state.login("chat-follow-me-${System.nanoTime()}")
        TestBackend.signIn(me)
        val peer = backend.state.login("chat-follow-peer-${System.nanoTime()}")

        val chat = openChat(peer.uid)
        val followButton = chat.findViewById<View>(R.id.btn_follow)
        waitFor { followButton.isShown }
        followButton.performClick()

        // Passes when the backend records the follow and the button has hidden.
        waitFor { backend.state.isFollowing(me.uid, peer.uid) && !followButton.isShown }
    }
}
