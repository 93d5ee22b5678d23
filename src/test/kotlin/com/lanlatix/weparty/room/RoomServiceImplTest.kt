/*
 * Checks that RoomModule's queries and listener callbacks follow a guest who joins and then leaves
 * another user's room through the room SDK's channel host. The owner and room come from the
 * backend state, and the guest is signed in and reconnected before the join. waitFor then runs the
 * Robolectric main looper until each asynchronous effect shows, failing after 30 seconds.
 */
package com.lanlatix.weparty.room

import android.os.Looper
import app.room.listener.RoomListener
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import room.protocol.FlowStateInfo
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room module's service, as the app reaches it through RoomModule, reports the room the user is in. */
@RunWith(RobolectricTestRunner::class)
class RoomServiceImplTest {

    /**
     * A getter rather than a stored value, so each use reads whatever TestBackend.backend holds at
     * that moment.
     */
    private val backend get() = TestBackend.backend

    @Test
    fun theRoomModuleReportsTheRoomAGuestEntersAndLeaves() {
        val owner = backend.state.login("room-service-owner-${System.nanoTime()}")
        // The later join(member.uid, roomId) call shows the second argument is a room, so the
        // owner joins the room named by their own uid; !! fails the test at once on a null result.
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        TestBackend.signIn(backend.state.login("room-service-guest-${System.nanoTime()}"))
        // Reconnecting after signIn ties the connection to the guest rather than to whoever an
        // earlier test connected.
        TestBackend.reconnect()
        val events = mutableListOf<String>()
        val listener = object : RoomListener {
            override fun onRoomIn(roomId: Long, flowStateInfo: FlowStateInfo) { events += "in $roomId" }
            override fun onRoomLeaved(roomId: Long, flowStateInfo: FlowStateInfo) { events += "left $roomId" }
        }
        // Registered before the join so onRoomIn cannot be missed, and removed only after the
        // leave event has arrived.
        RoomModule.addRoomListener(listener)

        assertTrue(RoomModule.getService() is RoomServiceImpl)
        // The join result is not checked; the waitFor below is what proves the room was entered.
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) }
        waitFor { RoomModule.getRoomInfo()?.roomId == roomId }
        assertTrue(RoomModule.isInRoom())
        assertEquals(roomId.toString(), RoomModule.getRoomId())
        assertTrue(RoomModule.isCurrentRoom(roomId.toString()))
        assertEquals(owner.uid, RoomModule.getOwnerId())
        // The guest is in someone else's room, so the owner check is false while getOwnerId must
        // still give the owner's uid.
        assertFalse(RoomModule.isIAmRoomOwner())
        assertFalse(RoomModule.isMicOn())

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        waitFor { "left $roomId" in events }
        RoomModule.removeRoomListener(listener)
        assertFalse(RoomModule.isInRoom())
        // a reconnect may first rejoin a room an earlier test left the SDK in
        assertEquals(listOf("in $roomId", "left $roomId"), events.filter { it.endsWith(" $roomId") })
    }

    /**
     * Checks the condition first, then fails with "timed out" once 30 000 ms have passed;
     * otherwise runs every queued main-looper task and sleeps 20 ms, so callbacks posted to the
     * main thread get delivered between polls.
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
