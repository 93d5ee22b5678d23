/*
 * Robolectric test of RoomSocketServiceProvider against TestBackend. After pointAppAtIt, the
 * guest's token is set, the account is marked logged in and the socket reconnects. The guest then
 * joins an owner's room over the socket. The join reply must show the owner on the OWNER seat. A
 * MIC_INVITE on seat 2 must succeed, after which getMicSeats shows the guest there and the backend
 * counts both users as members.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.GetMicSeatsReq
import room.protocol.MicOperateReq
import room.protocol.SocketJoinRoomReq
import standin.TestBackend

/** Entering a room and taking a mic seat over the app's room socket calls, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomSocketServiceTest {

    private val backend get() = TestBackend.backend

    @Before
    fun setUp() {
        TestBackend.pointAppAtIt()
    }

    @Test
    fun aGuestEntersARoomAndTakesAMicSeat() = runBlocking {
        val owner = backend.state.login("room-socket-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val guest = backend.state.login("room-socket-guest-${System.nanoTime()}")
        loginManager().setToken(guest.token)
        AccountModule.setLoggedIn(true)
        // Reconnects after the token is set, so the socket acts as the guest.
        TestBackend.reconnect()
        val rooms = RoomSocketServiceProvider()

        val joined = rooms.joinRoom(SocketJoinRoomReq(roomId)) as ApiResult.Success
        // micInfo is indexed by MicIndex.index; a missing part of the reply gives null and fails
        // the equality.
        assertEquals(owner.uid, joined.value.data!!.roomMicInfo?.micInfo?.get(MicIndex.OWNER.index)?.micUid)
        // Seat 2 is passed as a plain index; the same index reads the guest's seat below.
        assertTrue(rooms.micOperate(MicOperateReq(roomId, MicOperate.MIC_INVITE.op, 2)) is ApiResult.Success)

        val seats = (rooms.getMicSeats(GetMicSeatsReq(roomId)) as ApiResult.Success).value.data!!.micSeatsInfo
        assertEquals(guest.uid, seats.micInfo[2]?.micUid)
        assertEquals(setOf(owner.uid, guest.uid), backend.state.rooms.getValue(roomId).members)
    }
}
