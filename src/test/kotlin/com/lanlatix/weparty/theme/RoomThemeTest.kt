package com.lanlatix.weparty.theme

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.weparty.module.theme.ThemeModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.theme.RoomThemePanelFragment
import com.lanlatix.weparty.theme.data.ThemeResource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.TestBackend

/**
 * The owner picks a theme in his room's theme panel: the server puts it on the room, and the room's
 * background (what ThemeComp observes through ThemeModule) shows it to those in the room and to a
 * member who comes in later.
 */
@RunWith(RobolectricTestRunner::class)
class RoomThemeTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theOwnerPutsAThemeOnHisRoomAndAMemberSeesIt() {
        val owner = backend.state.login("room-theme-owner-${System.nanoTime()}")
        // the socket, which an earlier test's user may hold, is the owner's
        TestBackend.connect(owner)
        val roomId = enter(owner, owner.uid)
        val ownerScreen = host()
        val panel = RoomThemePanelFragment().also { it.show(ownerScreen.supportFragmentManager) }
        ownerScreen.supportFragmentManager.executePendingTransactions()
        val list = panel.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The add tile, then the room's own look and the two free themes.
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 720, 1280)
            list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(2) != null
        }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val starry = "/assets/theme/starry_night.png"
        waitFor { backend.state.rooms.getValue(roomId).themeImg == starry }

        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        enter(backend.state.login("room-theme-member-${System.nanoTime()}"), roomId)
        val memberBackground = ThemeModule.getThemeViewModel(host())!!.getThemeConfig().also { it.observeForever {} }
        // What ThemeComp does when the room is entered.
        ThemeModule.updateRoomInfo(roomService.channelHost.roomInfo)
        waitFor { memberBackground.value.shows(starry) }
    }

    @After
    fun leave() {
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    private fun ThemeResource?.shows(image: String) = this?.getStaticResourceUrl() == image

    private fun enter(account: BackendState.Account, roomId: Long): Long {
        TestBackend.signIn(account)
        backend.state.join(account.uid, roomId)
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        return roomId
    }

    private fun host() = Robolectric.buildActivity(
        FragmentHostActivity::class.java,
        Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
