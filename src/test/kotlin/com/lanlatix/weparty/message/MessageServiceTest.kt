/*
 * Registers a phone account through the real login flow against TestBackend and receives one
 * message from a new peer. It then checks the session list, the unread count, the message dot and
 * the mark-read call. The view model's LiveData are observed and polled on the main looper until
 * they hold a value. MessageModule's suspend calls are then checked in order: 1 unread, 1 returned
 * from markAllRead, then 0 unread.
 */
package com.lanlatix.weparty.message

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.dot.DotCount
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.account.login.data.GetVerifyCodeReason
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.message.dot.messageDot
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.runBlocking
import message.MessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class MessageServiceTest {
    private val backend get() = TestBackend.backend

    private companion object {
        /**
         * The number is both registered and looked up in the backend's sent codes.
         */
        const val PHONE = "917710000001"
    }

    @Test
    fun theSessionListShowsThePeersMessageUnreadUntilMarkedRead() {
        TestBackend.pointAppAtIt()
        runBlocking {
            loginManager().phoneVerifyCode(PHONE, GetVerifyCodeReason.REGISTER)
            // The code is read from the backend's record of sent codes. getValue throws if no code
            // was sent for this number.
            loginManager().phoneVerifyCodeRegister(PHONE, backend.http.account.sentCodes.getValue(PHONE), "")
        }
        TestBackend.pointAppAtIt()
        // The uid of the account just registered.
        val me = ProfileModule.getCurrentUid()
        val peer = backend.state.login("session-list-peer-${System.nanoTime()}")
        backend.state.sendPrivate(peer.uid, me, MessageBody(0, "are you there").toJson()!!)

        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val viewModel = MessageModule.observeUnreadCount(owner) as MessageViewModel
        // An empty observer keeps the LiveData active for the rest of the test.
        viewModel.sessionList.observeForever {}
        viewModel.refresh()
        // One deadline for both polling loops, so the second loop gets only the time the first one
        // left.
        val end = System.currentTimeMillis() + 30_000
        while (viewModel.sessionList.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A new account has exactly this one session, so single() fails on any other count.
        val session = (viewModel.sessionList.value as ApiResult.Success).value.single()
        assertEquals(setOf(me, peer.uid), session.uids.toSet())
        assertEquals("are you there", session.latestMessage?.parseContent()?.content)

        viewModel.unreadCount.observeForever {}
        viewModel.refreshUnread()
        while (viewModel.unreadCount.value == null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The message dot holds the same unread total of 1.
        assertEquals(DotCount(1), messageDot.entity)

        runBlocking {
            assertEquals(ApiResult.Success(1), MessageModule.getUnreadCount())
            // Marking everything read is expected to report 1, after which the count reads 0.
            assertEquals(ApiResult.Success(1), MessageModule.markAllRead(false))
            assertEquals(ApiResult.Success(0), MessageModule.getUnreadCount())
        }
    }
}
