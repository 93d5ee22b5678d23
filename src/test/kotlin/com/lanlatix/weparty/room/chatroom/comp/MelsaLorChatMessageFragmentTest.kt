/*
 * Mounts the game room's chat panel, taken from the router, on a bare activity after a guest joins
 * an owner's room. Two activity-scoped view models are made with RoomAttrViewModelFactory. The
 * game model's panel status opens and closes the panel, and the chat model sends the text. The
 * test waits for the room's notice, sends a text, polls the panel's list for a row with the
 * sender's name and the text, then taps close and checks the status and the visibility. The After
 * method leaves the room and takes every member out of the backend's room.
 */
package com.lanlatix.weparty.room.chatroom.comp

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import chat.content.ChatMessage
import chat.content.SystemMsgContent
import chat.content.TextContent
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.data.RoomChatMessagePanelStatus
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** "/room/room_game_chat_message": the game room's chat panel lists the room's text messages and collapses on close. */
@RunWith(RobolectricTestRunner::class)
class MelsaLorChatMessageFragmentTest {

    private val backend get() = TestBackend.backend
    /**
     * Kept as a field so that leave() can empty the room. It stays 0 until the test sets it, and
     * the null-safe lookup then skips the clean-up.
     */
    private var roomId = 0L

    @Test
    fun aSentMessageShowsWithItsSenderAndClosingCollapsesThePanel() {
        val owner = backend.state.login("game-chat-owner-${System.nanoTime()}")
        roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        // The whole account is kept, because its uid goes into the sent message and its name into
        // the expected row text.
        val guest = backend.state.login("game-chat-guest-${System.nanoTime()}").also { TestBackend.signIn(it) }
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val panel = Router.RouterNavigator.getFragment<Fragment>(MelsaLorChatMessageFragment::class.java.name)!!
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        val view = panel.requireView()
        // it starts closed; the chat input opens it
        val game = ViewModelProvider(activity, RoomAttrViewModelFactory())[MelsaLorViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.visibility)
        game.setPanelStatus(RoomChatMessagePanelStatus.Expanding)

        val chat = ViewModelProvider(activity, RoomAttrViewModelFactory())[ChatMessageViewModel::class.java]
        // The room's notice comes first: the chat takes messages once its manager entered the room.
        // The manager is the app's one, so an earlier test of the run may have made it: its list is
        // asked, not the view model's first load.
        waitFor { runBlocking { chat.fetchMessages() }.any { it.content is SystemMsgContent } }

        // The send's result is not awaited; the list poll below is the only check.
        chat.sendChatMessage(ChatMessage.create(MessageType.TEXT, TextContent("good game"), guest.uid))
        // The list is the first child of message_list_fl, and each row is cast to TextView.
        val list = view.findViewById<FrameLayout>(R.id.message_list_fl).getChildAt(0) as RecyclerView
        val name = backend.state.profiles.getValue(guest.uid).name
        waitFor {
            (0 until list.childCount).any { (list.getChildAt(it) as TextView).text.toString() == "$name: good game" }
        }

        view.findViewById<View>(R.id.iv_close).performClick()
        // Idling runs the click's status update before the status and the visibility are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RoomChatMessagePanelStatus.Collapsed, game.getPanelStatus().getValue())
        assertEquals(View.GONE, view.visibility)
        // Takes the activity through pause, stop and destroy before the After method leaves the
        // room.
        screen.pause().stop().destroy()
    }

    /** Leaves the room and empties it, so that no room list shows it. */
    @After
    fun leave() {
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        // toList copies the members before the loop, so the loop runs over a fixed snapshot while
        // leave() takes each member out of the room.
        backend.state.rooms[roomId]?.members?.toList()?.forEach { backend.state.leave(it, roomId) }
    }

    /**
     * Same 30 s polling loop as the other tests: idle the main looper, sleep 20 ms, and fail with
     * "timed out" after the deadline.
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
