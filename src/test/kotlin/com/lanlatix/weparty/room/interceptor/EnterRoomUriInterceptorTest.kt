package com.lanlatix.weparty.room.interceptor

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.RouterPostcard
import com.lanlatix.frame.router.UriInterceptor
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.RoomActivity_IInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * Opening the room screen enters the room first: the room route's interceptor joins it and lets the
 * route open only once the room is entered. (The join's success path also starts the level timer,
 * whose manager keeps the socket of the test that first makes it, so it is not run here: a room
 * the server does not have shows the interceptor's refusal.)
 */
@RunWith(RobolectricTestRunner::class)
class EnterRoomUriInterceptorTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theRoomRouteDoesNotOpenARoomThatCannotBeEntered() {
        val roomId = 987_654_321L
        TestBackend.signIn(backend.state.login("enter-room-guest-${System.nanoTime()}"))
        TestBackend.reconnect()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val postcard = RouterPostcard(screen.get(), "/room")
            .putExtra("extra_enter_room_info", EnterRoomInfo(roomId, JoinRoomFrom.DEEPLINK.from))
        val outcome = mutableListOf<String>()
        val chain = object : UriInterceptor.Chain {
            override fun request() = postcard
            override fun proceed(innerRequest: RouterPostcard) { outcome += "proceed" }
            override fun abort() { outcome += "abort" }
        }

        RoomActivity_IInterceptor().interceptors.single().intercept(chain)
        waitFor { outcome.isNotEmpty() }

        assertEquals(listOf("abort"), outcome)
        assertEquals(null, RoomModule.getRoomId())
        screen.pause().stop().destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
