package com.lanlatix.weparty.room

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.chatroom.page.chat.ChatRoomPageFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.minimize.dialog.RoomCloseTipDialog
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Result2
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.TestBackend
import com.google.gson.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.shadows.ShadowToast

/**
 * The room screen, opened once the room is entered (as the room route's interceptor opens it):
 * it shows the room's chat page with the room's name and mic seats (who sits on each), a free one
 * taken by a tap;
 * back asks before leaving (twice while seated), and leaving takes the user out of the room and
 * closes the screen. A guest the owner kicks out sees the screen close.
 */
@RunWith(RobolectricTestRunner::class)
class RoomActivityTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aGuestSeesTheRoomsNameAndSeatsTakesOneAndLeavesByBack() {
        val owner = backend.state.login("room-screen-owner")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("room-screen-guest")
        val screen = openRoomScreen(guest, room.roomId)
        val page = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
            .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment
        val view = page.requireView()
        assertEquals(room.name, view.findViewById<TextView>(R.id.tv_room_name).text.toString())
        assertEquals(room.seats.size, view.findViewById<GridLayout>(R.id.gl_mic_seats).childCount)
        val ownerName = backend.state.profiles.getValue(owner.uid).name
        waitFor { (page.getSeatViewByUid(owner.uid) as? TextView)?.text == ownerName }

        // The guest taps the free seat 3 and sits on it.
        val seats = view.findViewById<GridLayout>(R.id.gl_mic_seats)
        (0 until seats.childCount).map { seats.getChildAt(it) as TextView }.single { it.text == "3" }.performClick()
        waitFor { page.getSeatViewByUid(guest.uid) != null }
        assertEquals(guest.uid, room.seats[3])

        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        screen.supportFragmentManager.executePendingTransactions()
        val tip = screen.supportFragmentManager.fragments.filterIsInstance<RoomCloseTipDialog>().single()
        tip.requireView().findViewById<View>(R.id.btn_exit).performClick()
        // On a seat, leaving asks once more, since it gives the seat up.
        screen.supportFragmentManager.executePendingTransactions()
        val leaveTip = screen.supportFragmentManager.findFragmentByTag("RoomLeaveTipDialog")!!.requireView()
        val confirm = ArrayList<View>()
        leaveTip.findViewsWithText(confirm, "OK", View.FIND_VIEWS_WITH_TEXT)
        confirm.single().performClick()
        waitFor { roomService.channelHost.roomId == null }
        assertEquals(0L, room.seats[3])
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aKickedGuestsRoomScreenCloses() {
        val owner = backend.state.login("room-screen-kick-owner")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("room-screen-kick-guest")
        val screen = openRoomScreen(guest, room.roomId)

        val kick = JsonObject().apply { addProperty("roomId", room.roomId); addProperty("kickUid", guest.uid) }
        assertEquals(200, backend.http.rooms.answer(owner.uid, "room/kickOut", "http://localhost/api/room/kickOut".toHttpUrl(), kick)!!.code)
        waitFor { screen.isFinishing }
        assertEquals(null, roomService.channelHost.roomId)
        assertEquals(screen.getString(R.string.room_leave), ShadowToast.getTextOfLatestToast())
    }

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long): RoomActivity {
        TestBackend.signIn(user)
        val network = App.instance.networkService as NetworkService
        network.onReconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is Result2.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @After
    fun leave() {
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
