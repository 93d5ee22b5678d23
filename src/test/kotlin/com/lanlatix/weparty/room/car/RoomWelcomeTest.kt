/*
 * Runs the room screen as a guest and checks what its chat message list shows when users enter.
 * Both tests set up the room in backend state, sign in and reconnect as the guest, join the
 * channel and grant audio and Bluetooth permissions. They then build RoomActivity and find the
 * chat page's message list. An entry is made by handing a JOINROOM request to the backend socket,
 * and a fresh EnterEffectManager passes the resulting notifies to the page. waitFor and
 * waitForView poll the main looper until the list shows the expected views, and leave tears the
 * screen down and leaves the room.
 */
package com.lanlatix.weparty.room.car

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.entereffect.manager.EnterEffectManager
import com.lanlatix.weparty.module.entereffect.EnterEffectModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.gift.SendGiftFromChatDialog
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import listener.FrameListener
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/**
 * A user entering a room, on the room screen: the entry comes into the message list (the room's
 * enter notify), and with it the room's welcome message, from the owner; a new user's entry offers
 * say-hi, whose greeting carries a gift that the user sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RoomWelcomeTest {

    private val backend get() = TestBackend.backend
    /**
     * Kept so leave can pause, stop and destroy the activity even if a test fails midway; stays
     * null when no screen was built.
     */
    private var screen: ActivityController<RoomActivity>? = null

    @Test
    fun anEntrantIsWelcomedWithTheRoomsMessage() {
        val owner = backend.state.login("welcome-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        // The config is written while holding backend.state's monitor, so it does not interleave
        // with other code that synchronizes on it.
        synchronized(backend.state) { room.configs[GlobalConfigType.GLOBAL_ROOM_WELCOME_MSG.value] = "Welcome to my room" }
        val guest = backend.state.login("welcome-guest-${System.nanoTime()}")
        TestBackend.signIn(guest)
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(room.roomId, "test")) } is ApiResult.Success)
        // Granted before the activity is built, so the room screen finds both permissions already
        // given during setup.
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Robolectric.buildActivity(RoomActivity::class.java).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Two tag lookups, "room_fragment" in the activity and then "chat" in its child manager;
        // !! fails the test if either is missing.
        val page = activity.supportFragmentManager.findFragmentByTag("room_fragment")!!.childFragmentManager.findFragmentByTag("chat")!!
        val list = page.requireView().findViewById<View>(R.id.id_room_chat_message).findViewById<RecyclerView>(R.id.message_rv)
        // The enter notifies as an enter effect manager of this test's app hands them on (the
        // app's own one listens to the socket of the run's first app that started it), so the
        // room tells of the guest's entry again.
        EnterEffectManager().apply { addListener(EnterEffectModule.attachEffect(page) as FrameListener); startListening() }
        // The guest's JOINROOM goes through the socket handler after the listener above has
        // started, and must answer with code 200.
        assertTrue(backend.socket.handle(guest.uid, "JOINROOM", JsonObject().apply { addProperty("roomId", room.roomId) }).code == 200)

        val guestName = backend.state.profiles.getValue(guest.uid).name
        // The entry line with the guest's name is awaited first, then the owner's welcome text.
        waitFor { shows(list, guestName) }
        waitFor { shows(list, "Welcome to my room") }
    }

    @Test
    fun aNewUsersEntryOffersSayHiWhoseGiftIsSent() {
        val owner = backend.state.login("say-hi-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val guest = backend.state.login("say-hi-guest-${System.nanoTime()}")
        // The 100 coins let the guest pay for the gift sent at the end.
        backend.state.profiles.getValue(guest.uid).coins = 100
        TestBackend.signIn(guest)
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(room.roomId, "test")) } is ApiResult.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Robolectric.buildActivity(RoomActivity::class.java).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("room_fragment")!!.childFragmentManager.findFragmentByTag("chat")!!
        val list = page.requireView().findViewById<View>(R.id.id_room_chat_message).findViewById<RecyclerView>(R.id.message_rv)
        EnterEffectManager().apply { addListener(EnterEffectModule.attachEffect(page) as FrameListener); startListening() }

        // A user who registered today, of a region whose greeting offers a rose, enters.
        val newcomer = backend.state.login("say-hi-newcomer-${System.nanoTime()}")
        // The region "IN" is set before the entry, so it is in place when the newcomer's JOINROOM
        // is handled.
        backend.state.profiles.getValue(newcomer.uid).region = "IN"
        assertTrue(backend.socket.handle(newcomer.uid, "JOINROOM", JsonObject().apply { addProperty("roomId", room.roomId) }).code == 200)
        val sayHi = waitForView { list.findViewById<View>(R.id.iv_say_hi)?.takeIf { it.visibility == View.VISIBLE } }
        sayHi.performClick()
        // The greeting goes to the room with its gift, which the user sends from his message.
        waitForView { list.findViewById<View>(R.id.iv_send_gift)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SendGiftFromChatDialog>().single()
        // The dialog fills the gift asynchronously; sending waits until "rose" is shown.
        waitFor { dialog.requireView().findViewById<TextView>(R.id.tv_gift_name).text.toString() == "rose" }
        dialog.requireView().findViewById<View>(R.id.tv_send).performClick()
        // The gift counts as delivered once the newcomer, its receiver, holds 10 diamonds.
        waitFor { backend.state.profiles.getValue(newcomer.uid).diamonds == 10L }
    }

    /**
     * Keeps the last value the supplier returned during waitFor, so the view is returned without a
     * second lookup; the loop ends only on a non-null value, so found!! cannot fail.
     */
    private fun <T> waitForView(view: () -> T?): T {
        var found: T? = null
        waitFor { view().also { found = it } != null }
        return found!!
    }

    /**
     * findViewsWithText matches case-insensitive substrings, so the result is narrowed to
     * TextViews whose text contains the exact, case-sensitive text.
     */
    private fun shows(list: RecyclerView, text: String): Boolean {
        val found = ArrayList<View>()
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { (it as? TextView)?.text?.toString()?.contains(text) == true }
    }

    @After
    fun leave() {
        // The safe calls skip teardown when no screen was built; the activity is destroyed before
        // the room is left.
        screen?.pause()?.stop()?.destroy()
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    /**
     * Between failed checks it runs every queued main-looper task and sleeps 20 ms, failing with
     * "timed out" after 30 000 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
