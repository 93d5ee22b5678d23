/*
 * Robolectric test of RoomHttpServiceProvider's calls through the app's network service to
 * TestBackend, after pointAppAtIt in setUp. A new owner's token is set and the account is marked
 * logged in. A room is then created and joined. It is checked by its room info, by a member count
 * of one, and by appearing in the Popular list. A second create by the same owner fails, and
 * mapServerError turns that failure into RoomAlreadyCreate carrying the first room's id.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import app.room.stats.mapServerError
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.constant.RoomAlreadyCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.CreateRoomReq
import roomdata.RoomInfoReq
import standin.TestBackend

/** The room's HTTP calls, made as the room code makes them (the app's network service), to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomHttpServiceTest {

    private val backend get() = TestBackend.backend

    @Before
    fun setUp() {
        TestBackend.pointAppAtIt()
    }

    @Test
    fun aCreatedRoomIsListedWithItsInfoAndCanBeCreatedOnce() = runBlocking {
        // Starts with no open rooms, so earlier tests' rooms do not fill the Popular page below.
        TestBackend.closeAllRooms()
        val owner = backend.state.login("room-http-owner-${System.nanoTime()}")
        loginManager().setToken(owner.token)
        AccountModule.setLoggedIn(true)
        val api = RoomHttpServiceProvider()

        val roomId = (api.createRoom(CreateRoomReq("Night talk", "cover.png")) as ApiResult.Success).value.data!!.roomId
        // The owner joins the new room, which gives the memberCount of 1 checked below.
        backend.state.join(owner.uid, roomId)

        val info = (api.getRoomInfo(RoomInfoReq(listOf(roomId), false)) as ApiResult.Success).value.data!!.roomInfoList.single()
        assertEquals("Night talk", info.roomName)
        assertEquals(1L, info.memberCount)
        val list = api.getRoomList(RoomListType.Popular.value, 0, 20) as ApiResult.Success
        assertTrue(roomId in list.value.data!!.pageRoomIds)

        val again = api.createRoom(CreateRoomReq("Another", "")) as ApiResult.Failure
        // The failure maps to RoomAlreadyCreate, and it names the room made above.
        assertEquals(roomId, (mapServerError(again.error) as RoomAlreadyCreate).roomId)
    }
}
