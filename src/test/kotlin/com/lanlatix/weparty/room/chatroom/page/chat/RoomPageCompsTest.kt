package com.lanlatix.weparty.room.chatroom.page.chat

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.network.ISocket
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.translate.dialog.RoomChangeTranslateSwitchDialog
import com.lanlatix.weparty.share.ui.BottomShareDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import platform.Result2
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.TestBackend

/**
 * The chat room page's comps, through the room screen as the app opens it: the share button opens
 * the share panel with a link to the room; the translate entrance among the side entries opens the
 * translate switches, and the voice switch changes the user's translate setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomPageCompsTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theShareButtonOpensTheSharePanelWithALinkToTheRoom() {
        val owner = backend.state.login("share-comp-owner")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val page = chatPage(openRoomScreen(owner, room.roomId))

        page.requireView().findViewById<View>(R.id.share_btn).performClick()
        val panel = waitForValue { page.childFragmentManager.fragments.filterIsInstance<BottomShareDialog>().firstOrNull() }
        val link = panel.requireArguments().getString("extra_share_link").orEmpty()
        assertTrue(link, "extra_invite_room_id_code%3D${room.roomId}" in link)
    }

    @Test
    fun theTranslateSwitchesChangeTheUsersVoiceTranslation() {
        val owner = backend.state.login("translate-comp-owner")
        val type = GlobalConfigType.GLOBAL_AUTO_TRANSLATE_SWITCH
        backend.http.operation.globalConfigs[type.value] = listOf("1")
        TestBackend.signIn(owner)
        TestBackend.await(getGlobalConfigManager().observeConfigList(true, type))
        val room = backend.state.join(owner.uid, owner.uid)!!
        val page = chatPage(openRoomScreen(owner, room.roomId))

        page.requireView().findViewById<View>(R.id.id_chat_room_translate_setting_view).performClick()
        val dialog = waitForValue { page.childFragmentManager.fragments.filterIsInstance<RoomChangeTranslateSwitchDialog>().firstOrNull() }
        val switches = dialog.requireView().findViewById<RecyclerView>(R.id.rv_switch)
        val voice = waitForValue {
            switches.measure(0, 0); switches.layout(0, 0, 720, 400)
            switches.getChildAt(0)?.findViewById<View>(R.id.btn_switch)
        }
        voice.performClick()
        waitFor { backend.http.profileApi.userConfigs[owner.uid]?.get(DecorType.VOICE_TRANSLATE.value) == "1" }
        backend.http.operation.globalConfigs.remove(type.value)
    }

    private fun chatPage(screen: RoomActivity) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long): RoomActivity {
        TestBackend.signIn(user)
        val network = App.instance.networkService as NetworkService
        network.onReconnect()
        waitFor { network.connectState == ISocket.ConnectState.CONNECTED }
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is Result2.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private val screens = ArrayList<ActivityController<RoomActivity>>()

    @After
    fun leave() {
        screens.forEach { it.pause().stop().destroy() }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    private fun waitFor(condition: () -> Boolean) = waitForValue { true.takeIf { condition() } }

    private fun <T> waitForValue(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
