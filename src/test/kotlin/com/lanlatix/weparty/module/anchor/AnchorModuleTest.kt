/*
 * Runs an operator message through the anchor dot that AnchorModule hands out. The backend plants
 * a message, refresh delivers it to messageLiveData, and a reply goes back to the backend. A
 * second message then follows on a later refresh. Every emission is collected in order so the test
 * can check that each message arrives once. The module is cleared at the end.
 */
package com.lanlatix.weparty.module.anchor

import android.os.Looper
import anchor.message.model.AnchorMessage
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.AnchorMessageReplyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class AnchorModuleTest {
    private val backend get() = TestBackend.backend

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHomeGetsAnOperatorsMessageOnceAndItsReplyReachesTheServer() {
        val me = backend.state.login("anchor-${System.nanoTime()}")
        // This flow sets the user id as well as the token before pointing the app at the backend.
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        val sent = backend.state.sendAnchorMessage(me.uid, 7, "energy box")
        // The fresh ViewModelStore scopes the dot's view model to this test alone.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

        val dot = AnchorModule.getDot(owner)!!
        val got = ArrayList<AnchorMessage>()
        // Every emission is appended to got, so repeats would show up as extra entries.
        dot.messageLiveData().observeForever { got.add(it) }
        dot.refresh()
        waitFor { got.isNotEmpty() }
        // Exactly one delivery of the planted message is expected.
        assertEquals(listOf(sent.messageId), got.map { it.messageId })

        val reply = dot.replyMessage(sent.messageId, 7, AnchorMessageReplyCode.GO)
        reply.observeForever {}
        waitFor { reply.value != null }
        assertTrue(reply.value is ApiResult.Success)
        // single() also checks that the backend still holds just the one message for me.
        assertEquals(AnchorMessageReplyCode.GO.code, backend.state.anchorMessages[me.uid]!!.single().replyCode)

        val next = backend.state.sendAnchorMessage(me.uid, 8, "super supporter")
        dot.refresh()
        // got must reach exactly 2 with the new message last. A refresh that sent the first
        // message again would break one of these checks.
        waitFor { got.size == 2 }
        assertEquals(next.messageId, got.last().messageId)
        // The module is reset only when every assertion above passed, since the call sits outside
        // any finally.
        AnchorModule.clear()
    }
}
