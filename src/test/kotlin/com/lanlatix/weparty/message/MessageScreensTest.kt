package com.lanlatix.weparty.message

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lanlatix.weparty.message.activity.MessageActivity
import com.lanlatix.weparty.message.sessiondetail.SessionDetailActivity
import com.lanlatix.weparty.message.sessiondetail.viewmodel.SessionDetailViewModel
import com.lanlatix.weparty.module.message.data.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The message screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageScreensTest {
    private val backend get() = TestBackend.backend

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSentMessageArrivesInTheMessageHomesSessionList() {
        TestBackend.signIn(backend.state.login("message-home-me"))
        val peer = backend.state.login("message-home-peer")
        val session = SessionDetailViewModel()
        TestBackend.await(session.loadLocalAndNewMessages(peer.uid))
        session.sendMessage("see you tonight", 0, MessageType.TEXT)
        TestBackend.await(session.sendResultLiveData())

        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get().window.decorView
        val peerName = backend.state.profiles.getValue(peer.uid).name
        waitFor { screen.withText("$peerName: see you tonight") != null }
    }

    @Test
    fun aMessageTypedInTheChatIsSentToThePeerAndShown() {
        val me = backend.state.login("chat-screen-me")
        TestBackend.signIn(me)
        val peer = backend.state.login("chat-screen-peer")
        val intent = Intent(RuntimeEnvironment.getApplication(), SessionDetailActivity::class.java).putExtra("extra_to_uid", peer.uid)
        val chat = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        val peerName = backend.state.profiles.getValue(peer.uid).name
        waitFor { chat.window.decorView.withText(peerName) != null }

        val input = chat.findViewById<EditText>(R.id.et_msg)
        input.setText("on my way")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        waitFor { chat.window.decorView.withText("on my way") != null }
        waitFor { backend.state.sessions[backend.state.sessionId(me.uid, peer.uid)].orEmpty().isNotEmpty() }
        assertEquals(me.uid, backend.state.sessions[backend.state.sessionId(me.uid, peer.uid)]!!.single().fromUid)
        assertEquals("", input.text.toString())
    }
}
