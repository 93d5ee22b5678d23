package com.lanlatix.weparty.room.interceptor

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.router.RouterPostcard
import com.lanlatix.frame.router.UriInterceptor
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.RoomActivity_IInterceptor
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.roomlist.recently.manager.recentRoomListManager
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** Opening the room screen enters the room first: the room route's interceptor joins it, then lets the route open. */
@RunWith(RobolectricTestRunner::class)
class EnterRoomUriInterceptorTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theRoomRouteEntersTheRoomAndRemembersItAmongTheRecentRooms() {
        val owner = backend.state.login("enter-room-owner")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        TestBackend.signIn(backend.state.login("enter-room-guest"))
        val network = App.instance.networkService as NetworkService
        network.onReconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val postcard = RouterPostcard(activity, "/room")
            .putExtra("extra_enter_room_info", EnterRoomInfo(roomId, JoinRoomFrom.DEEPLINK.from))
        val outcome = mutableListOf<String>()
        val chain = object : UriInterceptor.Chain {
            override fun request() = postcard
            override fun proceed(innerRequest: RouterPostcard) { outcome += "proceed" }
            override fun abort() { outcome += "abort" }
        }

        RoomActivity_IInterceptor().interceptors.single().intercept(chain)
        waitFor { outcome.isNotEmpty() }

        assertEquals(listOf("proceed"), outcome)
        assertEquals(roomId.toString(), RoomModule.getRoomId())
        waitFor { runBlocking { recentRoomListManager.getRoomIds() }.firstOrNull() == roomId }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
