/*
 * Robolectric tests of the room SDK, reached through roomService, against TestBackend; each test
 * makes a fresh owner with an open room and a guest who signs in and reconnects. The first test
 * walks the guest through several steps. The guest enters the room, is put on seat 2 and taken off
 * again, and fails to rename the owner's room. The guest then sends a public text that comes back
 * in the chat manager and leaves, after which only the owner is a member. The second test checks
 * that a room with a password refuses a missing and a wrong password before it admits the right
 * one. The third reads WPDeviceController's wake lock by reflection. It checks for a partial lock
 * while in the room and a screen-bright lock once an activity is set up.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import android.app.Activity
import android.os.Looper
import android.os.PowerManager
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.sdk.data.RoomJoinNeedPwdError
import com.lanlatix.weparty.room.sdk.data.RoomJoinPwdError
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.chat.manager.getChatMessageManager
import com.lanlatix.weparty.module.room.chat.data.MessageType
import chat.content.TextContent
import com.lanlatix.frame.data.json.toJson
import room.protocol.SendPublicMessageReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import platform.ApiResult
import room.protocol.JoinRoomReq
import room.protocol.RoomUpdateReq
import standin.TestBackend

/** The room SDK's jobs against the stand-in: entering a room (a locked one with its password), taking and leaving a seat, renaming the room, leaving. */
@RunWith(RobolectricTestRunner::class)
class RoomJoinTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aGuestEntersTakesAndLeavesASeatChatsAndLeaves() {
        val owner = backend.state.login("room-join-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val guest = backend.state.login("room-join-guest-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        val network = App.instance.networkService as NetworkService
        // Reconnects after the sign-in, so the room socket runs as the guest.
        TestBackend.reconnect()
        val sdk = roomService
        val chat = getChatMessageManager()

        // runBlocking waits for the join's result; on success the host must be in ROOM_IN at once.
        assertTrue(runBlocking { sdk.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        assertEquals(RoomState.ROOM_IN, sdk.channelHost.roomState)
        // Room info arrives after the join result, so it is polled.
        waitFor { sdk.channelHost.roomInfo?.roomId == roomId }
        // The owner, who opened the room, sits on the OWNER seat.
        assertEquals(owner.uid, sdk.micController.getMicSeatInfo(MicIndex.OWNER).micUid)

        // MIC_INVITE with the guest's uid puts the guest on seat 2, which getSelfMicIndex shows
        // once the change arrives.
        assertTrue(runBlocking { sdk.micController.operateMic(MicOperate.MIC_INVITE, MicIndex.MIC_2, guest) } is ApiResult.Success)
        waitFor { sdk.micController.getSelfMicIndex() == MicIndex.MIC_2 }
        // MIC_LISTEN on the same seat takes the guest off it, leaving the guest no seat.
        assertTrue(runBlocking { sdk.micController.operateMic(MicOperate.MIC_LISTEN, MicIndex.MIC_2, guest) } is ApiResult.Success)
        waitFor { sdk.micController.getSelfMicIndex() == null }

        // A guest's rename of the room must be refused with a Failure.
        assertTrue(runBlocking { sdk.attrController.updateRoomInfo(RoomUpdateReq(name = "Not mine")) } is ApiResult.Failure)

        // Runs pending main-looper work before sending.
        shadowOf(Looper.getMainLooper()).idle()
        // The message content is TextContent serialized to JSON.
        val text = TextContent("hello room").toJson()!!
        // Sent over the app's room socket with type TEXT to this room.
        assertTrue(runBlocking { RoomSocketServiceProvider().sendTextMessage(SendPublicMessageReq(MessageType.TEXT.type, roomId, 1L, text)) } is ApiResult.Success)
        // The guest's own message must reach the chat manager's messages, matched by text and
        // sender.
        waitFor { runBlocking { chat.getMessages() }.any { (it.content as? TextContent)?.text == "hello room" && it.senderUid == guest } }

        // The leave is awaited, so the state can be checked right after.
        runBlocking { sdk.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        assertEquals(RoomState.ROOM_LEAVE, sdk.channelHost.roomState)
        // The backend's room keeps only the owner once the guest has left.
        assertEquals(setOf(owner.uid), backend.state.rooms.getValue(roomId).members)
    }

    @Test
    fun aLockedRoomTakesItsPassword() {
        val owner = backend.state.login("room-lock-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        // A password set in the backend's rooms locks this room.
        backend.http.rooms.passwords[roomId] = "2468"
        TestBackend.signIn(backend.state.login("room-lock-guest-${System.nanoTime()}"))
        TestBackend.reconnect()
        val channel = roomService.channelHost

        // With no password, the join fails with RoomJoinNeedPwdError.
        assertTrue((runBlocking { channel.joinChannelAsync(JoinRoomReq(roomId, "test")) } as ApiResult.Failure).error is RoomJoinNeedPwdError)
        // With a wrong password, the join fails with RoomJoinPwdError.
        assertTrue((runBlocking { channel.joinChannelAsync(JoinRoomReq(roomId, "test", "1357")) } as ApiResult.Failure).error is RoomJoinPwdError)
        // The right password admits the guest.
        assertTrue(runBlocking { channel.joinChannelAsync(JoinRoomReq(roomId, "test", "2468")) } is ApiResult.Success)
        assertEquals(RoomState.ROOM_IN, channel.roomState)
        runBlocking { channel.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    @Test
    fun aRoomEnteredInTheBackgroundHoldsAPartialWakeLockAndTheForegroundKeepsTheScreenOn() {
        val owner = backend.state.login("room-wake-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        TestBackend.signIn(backend.state.login("room-wake-guest-${System.nanoTime()}"))
        TestBackend.reconnect()
        val channel = roomService.channelHost
        // The cast fails the test if the device controller is of another type.
        val device = roomService.deviceController as WPDeviceController
        // An earlier test's leave may have posted its release to a looper that was reset since.
        device.releaseLocks()
        // The level of the room's wake lock while it is held.
        fun level() = ReflectionHelpers.getField<PowerManager.WakeLock?>(device, "wakeLock")?.takeIf { it.isHeld }
            ?.let { ReflectionHelpers.getField<Int>(it, "mFlags") and 0xffff }

        // No activity has been set up in this test yet, so the room is entered with nothing in
        // front.
        assertTrue(runBlocking { channel.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        // The lock may be taken after the join returns, so its level is polled.
        waitFor { level() != null }
        // With no activity in front, the held lock is a partial one.
        assertEquals(PowerManager.PARTIAL_WAKE_LOCK, level())
        // Setting up an activity brings it to the front; the held lock's level must then be
        // screen-bright, with no wait in between.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, level())
        runBlocking { channel.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        // After leaving, the lock is released, and level() returns null once nothing is held.
        waitFor { level() == null }
    }

    /**
     * Pumps the main looper every 20 ms and fails after 30 seconds.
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
