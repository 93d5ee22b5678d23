package com.lanlatix.weparty.headline.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.lanlatix.weparty.headline.manager.HeadlineManager
import com.lanlatix.weparty.headline.manager.headlineManager
import com.lanlatix.weparty.headline.view.CommonGlobalHeadline
import com.lanlatix.weparty.headline.viewmodel.HeadlineViewModel

import com.lanlatix.weparty.module.room.data.RoomNotifyType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Result2
import room.protocol.JoinRoomReq
import standin.TestBackend
import java.time.Duration

/** The headline job: a global broadcast from the socket shows in the room page's headline layer. */
@RunWith(RobolectricTestRunner::class)
class HeadlineFragmentTest {
    private val backend get() = TestBackend.backend

    @Test
    fun aBroadcastFromTheSocketShowsInTheRoomsHeadlineLayer() {
        val owner = backend.state.login("headline-room-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val user = backend.state.login("headline-room-guest-${System.nanoTime()}")
        TestBackend.signIn(user)
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is Result2.Success)
        val screen = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        waitFor { screen.findViewById<View>(R.id.id_chat_room_headline_view)?.let { findHeadlineLayer(it) } != null }
        // The layer takes the broadcasts through a manager of this test's app: the app's own one
        // listens to the socket of the app that made it, an earlier test's when one opened a room page before.
        val layer = findHeadlineLayer(screen.findViewById(R.id.id_chat_room_headline_view))!!.headlineViewModel as HeadlineViewModel
        headlineManager.removeListener(layer)
        HeadlineManager().addListener(layer)

        backend.socket.push(user.uid, "GLOBAL_ROOM_BROADCAST", JsonObject().apply {
            addProperty("seqid", 1)
            addProperty("broadcastUri", RoomNotifyType.COMMON_GLOBAL_ROOM_BROADCAST_NOTIFY.uri)
            add("commonGlobalRoomBroadcastNotify", JsonObject().apply {
                add("triggerBroadcastUser", JsonObject().apply { addProperty("uid", owner.uid); addProperty("name", "Host"); addProperty("url", "") })
                add("title", JsonObject().apply { addProperty("dataType", 0); addProperty("dataValue", "News"); addProperty("color", "#FFFFFF") })
                addProperty("content", "Party night in room 7")
                addProperty("contentEn", "Party night in room 7")
                addProperty("contentAr", "")
                addProperty("activityIconUrl", "")
                addProperty("backgroundUrl", "")
            })
        })
        waitFor { findHeadline(screen.window.decorView)?.binding?.tvContent?.text?.toString() == "Party night in room 7" }
        // The headline leaves the layer once it has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(findHeadline(screen.window.decorView) == null)
    }

    private fun findHeadlineLayer(view: View): HeadlineFragment? =
        screenFragments(view).firstOrNull()

    private fun screenFragments(view: View) = (view.context as? RoomActivity)?.supportFragmentManager?.fragments.orEmpty()
        .flatMap { allFragments(it) }.filterIsInstance<HeadlineFragment>()

    private fun allFragments(fragment: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { allFragments(it) }

    private fun findHeadline(view: View): CommonGlobalHeadline? = when (view) {
        is CommonGlobalHeadline -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findHeadline(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun leave() {
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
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
