package com.lanlatix.weparty.room.attr.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Result2
import room.protocol.JoinRoomReq
import standin.TestBackend

/**
 * The room owner opens the on-mic mode dialog (by class name, as the router opens it) and picks the
 * members-only mode; the server keeps it and the room SDK answers it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomOnMicModeSwitchFragmentTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theOwnerSwitchesTheRoomToMembersOnMic() {
        val owner = backend.state.login("on-mic-mode-owner").also { TestBackend.signIn(it) }
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val network = App.instance.networkService as NetworkService
        network.onReconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is Result2.Success)
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        Router.navigate(activity, RoomOnMicModeSwitchFragment::class.java.name).start()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RoomOnMicModeSwitchFragment") as RoomOnMicModeSwitchFragment
        dialog.requireView().findViewById<View>(R.id.member_mode).performClick()

        waitFor { !dialog.isAdded }
        assertEquals("2", backend.state.rooms.getValue(roomId).configs[GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value])
        assertEquals(RoomOnMicMode.Member, roomService.attrController.getRoomOnMicMode())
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
