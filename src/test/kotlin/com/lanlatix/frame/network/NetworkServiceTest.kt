/*
 * Drives the app's network service against the test backend held in TestBackend. It covers plain
 * HTTP calls through getService, token expiry and refresh through the login manager, and the
 * socket's connect, request and push path. signIn must run before the service is read, since it
 * stores the uid and token, marks the account logged in and points the app at the backend. Tests
 * that depend on worker threads poll with waitFor, which also idles the main looper so results
 * posted there get delivered. Every login name carries System.nanoTime, so accounts stay distinct
 * on the shared backend.
 */
package com.lanlatix.frame.network

import android.os.Looper
import app.setting.api.RoomRegionApi
import com.google.gson.JsonObject
import com.lanlatix.weparty.App
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.error.TokenExpireError
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.network.PingApi
import com.lanlatix.weparty.network.PingRequest
import com.lanlatix.weparty.storage.AppPref
import device.DevIdStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.MicSeatsNotify
import standin.TestBackend
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList

/** The app's network service (App's NetworkConfig, DebugPrefs' URLs) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkServiceTest {

    private val backend get() = TestBackend.backend

    private fun signIn(uid: Long, token: String): INetworkService {
        loginManager().setUserId(uid)
        loginManager().setToken(token)
        AccountModule.setLoggedIn(true)
        TestBackend.pointAppAtIt()
        return App.instance.networkService
    }

    /**
     * Polls every 20 ms, idling the main looper each round, and fails with timed out once 30
     * seconds pass without the condition holding.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anApiCallReturnsWhatTheStandInStored() {
        val me = backend.state.login("net-http-${System.nanoTime()}")
        val api = signIn(me.uid, me.token).getService(RoomRegionApi::class.java)

        // The set call's Success carries true, and the following get reads back the region just
        // stored.
        assertEquals(true, (runBlocking { api.setRoomListRegion(setting.model.ChangeRegionReq("TR")) } as ApiResult.Success).value.data)
        assertEquals("TR", (runBlocking { api.getRoomListRegion() } as ApiResult.Success).value.data?.region)
    }

    @Test
    fun anExpiredTokenBecomesTheAppsTokenErrorAndEndsTheSession() {
        val me = backend.state.login("net-stale-${System.nanoTime()}")
        // The backend never issued the token stale, so the call fails; the service reports it as
        // TokenExpireError and the session ends.
        val api = signIn(me.uid, "stale").getService(RoomRegionApi::class.java)

        val res = runBlocking { api.getRoomListRegion() } as ApiResult.Failure
        assertTrue(res.error is TokenExpireError)
        assertFalse(AccountModule.isLoggedIn())
    }

    @Test
    fun aTokenExpiryReportedWhileARefreshRunsLeavesTheUserSignedIn() {
        val me = backend.state.login("net-expire-${System.nanoTime()}")
        val expired = me.token
        signIn(me.uid, expired)
        // The refresh token from the login is stored so that the refresh started by onTokenExpire
        // has one to send.
        AppPref.refreshToken = me.refreshToken
        // The stand-in answers the first expiry's refresh only after the second expiry is reported.
        synchronized(backend.state) {
            // Both expiries are reported while this thread holds the backend state's monitor, and
            // the two-second sleep keeps holding it; the user must still be signed in once a new
            // token arrives.
            loginManager().onTokenExpire()
            loginManager().onTokenExpire()
            Thread.sleep(2_000)
        }
        // A token different from the expired one shows that a refresh has completed.
        waitFor { loginManager().getToken() != expired }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AccountModule.isLoggedIn())
    }

    @Test
    fun theSocketConnectsARequestGetsItsResponseAndANotifyReachesItsListener() {
        val me = backend.state.login("net-owner-${System.nanoTime()}")
        val service = signIn(me.uid, me.token) as NetworkService
        // Starts the socket connection; waitFor then polls connectState until it reports
        // CONNECTED.
        service.onReconnect()
        waitFor { service.connectState == ISocket.ConnectState.CONNECTED }
        // The room is keyed by its owner's uid, so after the join the ping's inRoomId must equal
        // me.uid.
        val roomId = me.uid
        backend.state.join(me.uid, roomId)

        val res = runBlocking { service.getServiceFit(PingApi::class.java).ping(PingRequest(mapOf(0 to "1"), 0)) }
        assertEquals(roomId, (res as ApiResult.Success).value.data?.inRoomId)

        // The listener adds from whichever thread delivers the push while waitFor reads on the
        // test thread, hence a concurrent list.
        val notifies = CopyOnWriteArrayList<MicSeatsNotify>()
        service.subscribe(object : EventListener<MicSeatsNotify> {
            override fun getEventKey() = "MIC_PUSH"
            override fun onEvent(data: MicSeatsNotify) {
                notifies.add(data)
            }
        })
        val guest = backend.state.login("net-guest-${System.nanoTime()}")
        backend.state.join(guest.uid, roomId)
        // The backend seats the guest on seat 2 directly. Seat 3 is locked by a MIC_REQUEST
        // handled as if the owner's socket had sent it, so these are two separate seat changes.
        backend.state.micOperate(guest.uid, roomId, MicOperate.MIC_INVITE.op, 2)
        backend.socket.handle(me.uid, "MIC_REQUEST", JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("operation", MicOperate.MIC_LOCK.op)
            addProperty("micSeat", 3)
        })
        // Each change of the seats is pushed, typed as the room reads it; wait for the one that shows both.
        waitFor { notifies.any { it.micSeatsInfo.micInfo[2]?.micUid == guest.uid && it.micSeatsInfo.micInfo[3]?.isLock == true } }
        // The stand-in is shared by the run: the room empties, so that no other test lists it.
        backend.state.leave(guest.uid, roomId)
        backend.state.leave(me.uid, roomId)
    }

    @Test
    fun theDeviceIdThatRequestsCarryIsTheDevicesOwnId() {
        // Compares the device id service's cached id with the id in the network config, so
        // requests and that service agree on one value.
        DevIdStore.saveDevIdNew("device-1")
        val deviceId = App.instance.deviceIdService.getCachedDeviceId()
        assertEquals(deviceId, App.instance.networkService.config.deviceId)
    }

    @Test
    fun aHostThatNoResolverKnowsFailsRatherThanReachingThisMachine() {
        val client = (App.instance.networkService as NetworkService).protocolHttpClient
        // client.dns is the resolver the protocol client uses; a name under the invalid domain
        // must throw UnknownHostException rather than resolve to any address.
        assertThrows(UnknownHostException::class.java) { client.dns.lookup("no-such-host.invalid") }
    }
}
