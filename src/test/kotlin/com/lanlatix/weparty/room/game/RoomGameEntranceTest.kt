package com.lanlatix.weparty.room.game

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lanlatix.weparty.App
import com.lanlatix.weparty.domino.dialog.create.DominoCreateDialog
import com.lanlatix.weparty.game.redpacket.dialog.GrabRedPacketDialog
import com.lanlatix.weparty.module.game.weldadex.weldaDexManager
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.chatroom.page.chat.ChatRoomPageFragment
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.game.rocket.RoomRocketEntranceView
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.zalvovo.data.Game
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The room page's games, through the room screen as the app opens it: the game center panel (the
 * game banner's "more") lists the room games, and the owner's tap on one downloads its package and
 * opens its create dialog; a red packet sent in the room shows its entry, and a grab from it moves
 * the coins; the room rocket's entrance in the game banner shows the rocket's level.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomGameEntranceTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theGameCenterListsTheRoomGamesAndTheOwnersTapDownloadsOneAndOpensItsCreateDialog() {
        val owner = backend.state.login("game-center-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // A new package of domino, which the tap downloads.
        val version = synchronized(backend.state) { backend.http.games.gamePackages.getValue(Game.DOMINO.type).let { ++it.versionCode } }
        val screen = openRoomScreen(owner, room.roomId)

        MelsaLorCenterPanelFragment().show(screen.supportFragmentManager)
        val list = waitForValue {
            screen.supportFragmentManager.fragments.filterIsInstance<MelsaLorCenterPanelFragment>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rv_room_game)
        }
        val domino = waitForValue { layOut(list); entrance(list, "Domino") }
        assertTrue(entrance(list, "Ludo") != null && entrance(list, "Uno") != null)

        domino.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is DominoCreateDialog } }
        assertEquals(version, weldaDexManager().getWeldaDexInfo(Game.DOMINO)!!.local!!.versionCode)
    }

    @Test
    fun aRedPacketShowsItsEntryAndAGrabFromItMovesTheCoins() {
        val owner = backend.state.login("red-packet-entry-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("red-packet-entry-guest-${System.nanoTime()}")
        // The owner has sent a red packet of 300 coins for one grab; the guest enters the room.
        synchronized(backend.state) { backend.state.profiles.getValue(owner.uid).coins += 300 }
        backend.http.games.answer(owner.uid, "redpacket/send", backend.httpUrl.toHttpUrl(), JsonObject().apply {
            addProperty("roomId", room.roomId); addProperty("coinValue", 300); addProperty("grabNum", 1)
        })
        val coins = backend.state.profiles.getValue(guest.uid).coins
        val screen = openRoomScreen(guest, room.roomId)
        // It pops up its grab dialog where the room asks for that, else its entry shows and a tap opens the dialog.
        waitFor { grabDialog(screen) != null || entry(screen)?.isVisible == true }
        if (grabDialog(screen) == null) entry(screen)!!.performClick()
        val dialog = waitForValue { grabDialog(screen)?.view }
        dialog.findViewById<View>(R.id.tv_open).performClick()
        waitFor { backend.state.profiles.getValue(guest.uid).coins == coins + 300 }
        // Once grabbed, the entry stays for the packet's result.
        waitFor { grabDialog(screen) == null && entry(screen)?.isVisible == true }
    }

    @Test
    fun theRoomRocketsEntranceShowsItsLevel() {
        val owner = backend.state.login("rocket-entrance-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // 15,000 coins given in the room: the rocket is at level 2.
        synchronized(backend.state) { room.contributions[owner.uid] = 15_000L }
        val screen = openRoomScreen(owner, room.roomId)

        val banner = waitForValue { chatPage(screen).requireView().findViewById<MelsaLorView>(R.id.id_chat_room_game_view)?.takeIf { it.isVisible } }
        val rocket = waitForValue { views(banner).filterIsInstance<RoomRocketEntranceView>().firstOrNull() }
        waitFor { shadowOf(rocket.binding.ivRocket.drawable).createdFromResId == com.lanlatix.weparty.R.drawable.game_rocket_level_2_large_ic }
    }

    private fun chatPage(screen: RoomActivity) = screen.supportFragmentManager.findFragmentByTag("room_fragment")!!
        .childFragmentManager.findFragmentByTag("chat") as ChatRoomPageFragment

    private fun entry(screen: RoomActivity): View? = chatPage(screen).requireView().findViewById(R.id.id_chat_room_red_packet_view)

    private fun grabDialog(screen: RoomActivity) = chatPage(screen).childFragmentManager.fragments.filterIsInstance<GrabRedPacketDialog>().singleOrNull()

    private fun views(view: View): List<View> = generateSequence(listOf(view)) { views ->
        views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() }
    }.flatten().toList()

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
    }

    /** The game center's entrance titled [title]. */
    private fun entrance(list: RecyclerView, title: String): View? =
        list.children.firstOrNull { item -> views(item).any { it is TextView && it.text.toString() == title } }

    /** Signs [user] in, enters the room over the socket and opens the room screen on it. */
    private fun openRoomScreen(user: BackendState.Account, roomId: Long): RoomActivity {
        TestBackend.connect(user)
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
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
