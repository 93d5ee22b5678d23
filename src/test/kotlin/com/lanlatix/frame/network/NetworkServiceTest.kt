package com.lanlatix.frame.network

import android.app.Application
import android.os.Looper
import app.setting.api.RoomRegionApi
import com.google.gson.JsonObject
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.network.PingApi
import com.lanlatix.weparty.network.PingRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.Result2
import setting.model.ChangeRegionReq
import standin.BackendStandIn
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class NetworkServiceTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        setTestStatConfig(RuntimeEnvironment.getApplication())
        backend = BackendStandIn().start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    private fun connect(token: String): NetworkService {
        val service = NetworkService.create(StandInNetworkConfig(backend.httpUrl, backend.socketUrl, token)) as NetworkService
        service.onReconnect()
        waitFor { service.connectState == ISocket.ConnectState.CONNECTED }
        return service
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun httpApiCallReturnsWhatTheStandInStored() {
        val me = backend.state.login("me")
        val service = NetworkService.create(StandInNetworkConfig(backend.httpUrl, backend.socketUrl, me.token))
        val api = service.getService(RoomRegionApi::class.java)

        val set = runBlocking { api.setRoomListRegion(ChangeRegionReq("TR")) }
        assertEquals(true, (set as Result2.Success).value.data)
        val got = runBlocking { api.getRoomListRegion() }
        assertEquals("TR", (got as Result2.Success).value.data?.region)
    }

    @Test
    fun aServerErrorCodeBecomesAFailureWithTheAppsError() {
        val service = NetworkService.create(StandInNetworkConfig(backend.httpUrl, backend.socketUrl, "stale"))

        val res = runBlocking { service.getService(RoomRegionApi::class.java).getRoomListRegion() }
        assertEquals(ServerCode.TOKEN_EXPIRE.code, (res as Result2.Failure).error.serverCode)
    }

    @Test
    fun socketRequestGetsItsResponseAndANotifyReachesItsListener() {
        val me = backend.state.login("me")
        val service = connect(me.token)
        val roomId = me.uid
        backend.state.join(me.uid, roomId)

        val res = runBlocking { service.getServiceFit(PingApi::class.java).ping(PingRequest(mapOf(0 to "1"), 0)) }
        assertEquals(roomId, (res as Result2.Success).value.data?.inRoomId)

        val notifies = CopyOnWriteArrayList<JsonObject>()
        service.subscribe(object : EventListener<JsonObject> {
            override fun getEventKey() = "MIC_PUSH"
            override fun onEvent(data: JsonObject) {
                notifies.add(data)
            }
        })
        val guest = backend.state.login("guest")
        backend.socket.handle(guest.uid, "JOINROOM", JsonObject().apply { addProperty("roomId", roomId) })
        backend.socket.handle(guest.uid, "MIC_REQUEST", JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("operation", 1)
            addProperty("micSeat", 2)
        })
        // Each change of the seats is pushed: the guest's join, then the guest on seat 2.
        waitFor { notifies.any { seatUid(it, 2) == guest.uid } }
    }

    @Test
    fun aSocketRequestWithoutAConnectionFailsAndStartsOne() {
        val me = backend.state.login("me")
        val service = NetworkService.create(StandInNetworkConfig(backend.httpUrl, backend.socketUrl, me.token)) as NetworkService

        val res = runBlocking { service.getServiceFit(PingApi::class.java).ping(PingRequest(mapOf(0 to "1"), 0)) }
        assertEquals(1003, (res as Result2.Failure).error.serverCode)
        waitFor { service.connectState == ISocket.ConnectState.CONNECTED }
    }

    private fun seatUid(notify: JsonObject, seat: Int): Long =
        notify.getAsJsonObject("micInfo").getAsJsonObject("micInfos").getAsJsonObject(seat.toString()).get("uid").asLong
}
