/*
 * Tests the room chat's view model against the test backend once a guest has joined an owner's
 * room. The first test sends a text and finds it both in the observed message list and in the
 * backend's room. It then checks the refusals: a blank text, a guest's close request, and the chat
 * status still reading 0. The second test gives the welcome config an empty gift list for the
 * owner's region and checks that the greeting still reaches the room as a message from the guest.
 * Each test leaves the room's channel at its end.
 */
package com.lanlatix.weparty.room.chat.viewmodel

import android.os.Looper
import chat.content.ChatMessage
import chat.content.SystemMsgContent
import chat.content.TextContent
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.module.room.chat.data.ChatOperate
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.chat.data.MessageContentInvalidError
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room chat's view model: a guest's text reaches the room and comes back in its list; what a guest may not do; a greeting. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageViewModelTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aGuestSendsATextThatTheRoomShows() {
        val owner = backend.state.login("room-chat-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val guest = backend.state.login("room-chat-guest-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        val chat = ChatMessageViewModel()
        // An empty forever-observer keeps the LiveData active without a lifecycle owner, so its
        // value is kept up to date for the poll below.
        chat.messagesDataValue.observeForever {}
        // The room's notice comes first; a chat opened after the room's manager entered the room reads it from getMessages.
        waitFor { TestBackend.await(chat.getMessages()).any { it.content is SystemMsgContent } }

        // The send must succeed before the list is polled; a failure here stops the test before
        // any wait.
        val sent = TestBackend.await(chat.sendChatMessage(ChatMessage.create(MessageType.TEXT, TextContent("hello from the chat"))))
        assertTrue(sent is ApiResult.Success)
        // Matching on senderUid as well as text keeps another user's identical text from passing
        // the check.
        waitFor { chat.messagesDataValue.value.orEmpty().any { (it.content as? TextContent)?.text == "hello from the chat" && it.senderUid == guest } }
        assertTrue(backend.state.rooms.getValue(roomId).messages.any { it.fromUid == guest && "hello from the chat" in it.content })

        // An empty text is refused before it is sent; a guest may neither close the room's chat nor find it closed.
        assertTrue((TestBackend.await(chat.sendChatMessage(ChatMessage.create(MessageType.TEXT, TextContent(" ")))) as ApiResult.Failure).error is MessageContentInvalidError)
        assertTrue(TestBackend.await(chat.roomChatOperate(ChatOperate.ROOM_CLOSE)) is ApiResult.Failure)
        // getRoomChatStatus returns nothing itself; its answer is read from
        // chatOperateCodeDataValue, where 0 is expected because the close request above failed.
        chat.getRoomChatStatus()
        assertEquals(0, (TestBackend.await(chat.chatOperateCodeDataValue) as ApiResult.Success).value)

        // Leaving the channel means the next test does not start inside this room.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    @Test
    fun aGreetingToAUserWhoseRegionHasNoGiftsGoesOutAsText() {
        val owner = backend.state.login("room-hi-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        // The region is set to "IN" to match the only key of the regionGiftMap passed below, whose
        // list is empty.
        backend.state.profiles.getValue(owner.uid).region = "IN"
        val guest = backend.state.login("room-hi-guest-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        val chat = ChatMessageViewModel()
        // The greeting's config lists no gift for the greeted user's region.
        chat.onConfigGet(GlobalConfigType.GLOBAL_WELCOME_NEW_SAY_HI, listOf("""{"regionGiftMap":{"IN":[]}}"""))

        // The greeting's text is empty; only its arrival as a message from the guest is checked,
        // not its content.
        chat.sayHi(owner.uid, ChatMessage.create(MessageType.TEXT, TextContent("")))
        waitFor { backend.state.rooms.getValue(roomId).messages.any { it.fromUid == guest } }

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /**
     * Same 30 s polling loop as above: idle the main looper, sleep 20 ms, and fail with "timed
     * out" after the deadline.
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
