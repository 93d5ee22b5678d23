/*
 * Runs the chat input dialog end to end against the test backend. An owner makes a room, and a
 * guest signs in, reconnects and joins its channel. The dialog is then fetched through the router
 * with the at-arguments, shown on a bare activity and used to send. The test polls the backend's
 * room until the guest's message is there and the dialog is gone, then leaves the room.
 */
package com.lanlatix.weparty.room.chat.view

import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** "/room/chat_input_dialog", as the member card's @ button opens it. */
@RunWith(RobolectricTestRunner::class)
class ChatInputDialogTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aGuestSendsATextAtTheOwnerFromTheInputDialog() {
        val owner = backend.state.login("chat-input-owner-${System.nanoTime()}")
        // The !! fails the test here if the backend gives no room for the owner.
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        // The nanoTime suffix gives each run new account names, so accounts left in the backend by
        // earlier tests are not met again.
        val guest = backend.state.login("chat-input-guest-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cast to BaseDialogFragment gives the show(FragmentManager) call used below.
        val dialog = (Router.RouterNavigator.getFragment(ChatInputDialog::class.java.name) as BaseDialogFragment?)!!
        dialog.arguments = Bundle().apply {
            putLong("extra_at_uid", owner.uid)
            putString("extra_at_name", "Boss")
        }
        dialog.show(activity.supportFragmentManager)
        // Idling runs the pending show transaction, so requireView has a view next.
        shadowOf(Looper.getMainLooper()).idle()
        val input = dialog.requireView().findViewById<EditText>(R.id.edit_text)
        // The prefill is "@", the extra_at_name value and a space, so "Boss" gives "@Boss ", and
        // the appended text makes "@Boss hello".
        assertEquals("@Boss ", input.text.toString())
        input.text.append("hello")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        // Containment, not equality, is checked, so the stored content may hold more than the
        // typed text.
        waitFor { backend.state.rooms.getValue(roomId).messages.any { it.fromUid == guest && "@Boss hello" in it.content } }
        waitFor { !dialog.isAdded }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /**
     * Polls for up to 30 s, idling the main looper on each pass so posted UI and LiveData work
     * runs, and sleeping 20 ms for background threads; fails with "timed out" after the deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
