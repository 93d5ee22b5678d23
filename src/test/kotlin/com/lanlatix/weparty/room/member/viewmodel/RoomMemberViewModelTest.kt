/*
 * Checks RoomMemberViewModel as a guest sees it. The test backend creates an owner's room, the
 * guest signs in, and the socket reconnects as him. The channel is then joined and awaited, and
 * only after that is the view model built. The owner checks answer synchronously, while the owner
 * info, the member list and the kick result are read through TestBackend.await.
 */
package com.lanlatix.weparty.room.member.viewmodel

import android.os.Looper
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
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room's member view model: a guest sees who owns the room and who is in it, and may kick no one. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberViewModelTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aGuestSeesTheOwnerAndTheMembersAndMayNotKick() {
        val owner = backend.state.login("room-member-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val guest = backend.state.login("room-member-guest-${System.nanoTime()}").also { TestBackend.signIn(it) }.uid
        // The socket reconnects so that it speaks as the guest signed in on the line above.
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        // The view model is built only after roomInfo holds this room, so it starts inside the
        // joined room.
        waitFor { roomService.channelHost.roomInfo?.roomId == roomId }
        val members = RoomMemberViewModel()

        assertEquals(owner.uid, members.getRoomOwnerUid())
        assertTrue(members.isOwner(owner.uid))
        assertFalse(members.isCurrentUserOwner())
        assertFalse(members.isCurrentUserManager())
        // The owner info comes back as an ApiResult, and the cast to Success fails the test on any
        // other outcome.
        assertEquals(owner.uid, (TestBackend.await(members.getRoomOwnerInfo()) as ApiResult.Success).value.uid)

        members.loadRoomMembers()
        // The list is read from roomMembersLiveData after loadRoomMembers has been called, and it
        // must hold exactly the owner and the guest.
        val list = (TestBackend.await(members.roomMembersLiveData) as ApiResult.Success).value
        assertEquals(setOf(owner.uid, guest), list.map { it.uid }.toSet())

        // A guest's attempt to kick the owner must fail, and the backend must still list the owner
        // as a member.
        assertTrue(TestBackend.await(members.kickOutRoom(owner.uid)) is ApiResult.Failure)
        assertTrue(owner.uid in backend.state.rooms.getValue(roomId).members)

        // Leaving the channel here lets later tests start outside the room.
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /**
     * This polls like the other tests: it idles the main looper every 20 ms and fails with "timed
     * out" after 30 seconds.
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
