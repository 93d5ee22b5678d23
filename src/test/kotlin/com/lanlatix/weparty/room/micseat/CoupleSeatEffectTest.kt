package com.lanlatix.weparty.room.micseat

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.opensource.svgaplayer.WenextSvgaView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import platform.Result2
import room.protocol.JoinRoomReq
import standin.BackendState
import standin.CoupleApi
import standin.TestBackend

/** A couple on two neighbouring seats: each seat plays their intimacy level's animation, whose url no text shows. */
@RunWith(RobolectricTestRunner::class)
class CoupleSeatEffectTest {

    private val backend get() = TestBackend.backend

    @Test
    fun aCoupleOnNeighbouringSeatsShowsTheirLevelsAnimationNotItsUrl() {
        val owner = backend.state.login("cp-seat-owner-${System.nanoTime()}")
        val room = backend.state.join(owner.uid, owner.uid)!!
        val pair = (1..2).map { seat ->
            backend.state.login("cp-seat-$seat-${System.nanoTime()}").also {
                backend.state.join(it.uid, room.roomId)
                assertEquals(200, backend.state.micOperate(it.uid, room.roomId, BackendState.MIC_UP, seat))
            }
        }
        synchronized(backend.state) { backend.http.coupleApi.couples.add(CoupleApi.Couple(pair.map { it.uid }.toSet())) }

        TestBackend.connect(owner)
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(room.roomId, "test")) } is Result2.Success)
        shadowOf(App.instance).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        screen = Robolectric.buildActivity(RoomActivity::class.java).setup()
        val root = screen!!.get().window.decorView
        waitFor { views(root).count { it.id == R.id.id_mic_seat_intimacy_effect_decor && it is WenextSvgaView && it.isShown } == 2 }
        assertEquals(emptyList<String>(), views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.startsWith("http") })
    }

    private var screen: ActivityController<RoomActivity>? = null

    @After
    fun leave() {
        screen?.pause()?.stop()?.destroy()
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
