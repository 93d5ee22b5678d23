/*
 * Joins a room as a guest, opens an unrelated screen, and expects a visible MinimizedRoomFloatView
 * among the window manager's root views. Once the room is left, it expects that view to be gone.
 * RoomModule.init() runs before the join. floatingRoom searches every window root instead of the
 * activity's own view tree, because the float view is a root of its own.
 */
package com.lanlatix.weparty.room.minimize

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.minimize.view.MinimizedRoomFloatView
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import room.protocol.JoinRoomReq
import standin.TestBackend

/** While a room is joined, the screens away from it show the minimized room; leaving the room takes it away. */
@RunWith(RobolectricTestRunner::class)
class MinimizeRoomTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aJoinedRoomFloatsOverTheOtherScreensUntilItIsLeft() {
        val owner = backend.state.login("minimize-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        // The guest is signed in, not the owner, so the room is entered by someone other than its
        // owner.
        TestBackend.signIn(backend.state.login("minimize-guest-${System.nanoTime()}"))
        TestBackend.reconnect()
        RoomModule.init()
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) }
        waitFor { roomService.channelHost.roomInfo?.roomId == roomId }

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // This is polled until the float view is a window root and visible.
        waitFor { floatingRoom()?.visibility == View.VISIBLE }

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        waitFor { floatingRoom() == null }
        // The screen is destroyed only after the float view has gone, so its removal is shown to
        // come from leaving the room and not from the screen closing.
        screen.pause().stop().destroy()
    }

    /**
     * Returns the first window root that is a MinimizedRoomFloatView, or null when there is none.
     */
    private fun floatingRoom(): MinimizedRoomFloatView? = WindowManagerGlobal.getInstance().viewRootNames
        .mapNotNull { WindowManagerGlobal.getInstance().getRootView(it) as? MinimizedRoomFloatView }.firstOrNull()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
