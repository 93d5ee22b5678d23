/*
 * Exercises SessionDetailViewModel directly against TestBackend. Messages go out through
 * sendMessage and come in from a peer. Each test first calls loadLocalAndNewMessages and observes
 * its result to start the session, then reads messageListLiveData as plain texts.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import android.os.Looper
import app.im.session.MessageContent
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.message.data.MessageType
import message.MessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class SessionDetailViewModelTest {
    private val backend get() = TestBackend.backend

    /**
     * JUnit builds a new instance for each test, so each test signs in as a fresh user.
     */
    private val me = backend.state.login("me-${System.nanoTime()}")

    /**
     * Runs before every test, so the token and logged-in flag are set before any view model
     * exists.
     */
    @Before
    fun signIn() {
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A null list counts as empty. Messages whose content does not parse, or whose body type is
     * not 0, are skipped. For example, a list with one text "hi" and one body of type 7 yields
     * ["hi"].
     */
    private fun List<MessageContent>?.texts() = orEmpty().mapNotNull { it.parseContent()?.takeIf { body -> body.type == 0 }?.content }

    @Test
    fun aSentMessageShowsInTheSessionAndReachesThePeer() {
        val peer = backend.state.login("peer-to-write-to-${System.nanoTime()}")
        val viewModel = SessionDetailViewModel()
        val loaded = viewModel.loadLocalAndNewMessages(peer.uid)
        loaded.observeForever {}
        // Sending only starts once the initial load has produced a value.
        waitFor { loaded.value != null }
        viewModel.sendMessage("hello", 0, MessageType.TEXT)
        // The list must equal exactly ["hello"]; any duplicate or extra text keeps the wait going
        // until it times out.
        waitFor { viewModel.messageListLiveData().value.texts() == listOf("hello") }
        assertTrue(viewModel.sendResultLiveData().value is ApiResult.Success)
        // single() also asserts that exactly one message was stored for the pair.
        val stored = backend.state.sessions[backend.state.sessionId(me.uid, peer.uid)]!!.single()
        assertEquals(me.uid, stored.fromUid)
    }

    @Test
    fun aMessageThePeerSentShowsWhenTheSessionOpens() {
        val peer = backend.state.login("peer-who-writes-${System.nanoTime()}")
        backend.state.sendPrivate(peer.uid, me.uid, MessageBody(0, "hi there").toJson()!!)
        val viewModel = SessionDetailViewModel()
        val loaded = viewModel.loadLocalAndNewMessages(peer.uid)
        loaded.observeForever {}
        waitFor { loaded.value != null }
        assertEquals(listOf("hi there"), viewModel.messageListLiveData().value.texts())
    }
}
