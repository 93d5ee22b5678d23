/*
 * Tests the room's emotion panel three ways, all on one FragmentActivity. The first gets the panel
 * from the router's navigator by class name, shows it, and checks that its pager has an adapter.
 * The second adds a single package page for a locked CP package and checks its tip, its button and
 * its grid. The third joins a room on the backend, enables emotions, taps "smile" in the panel,
 * and waits until the backend records the sent emotion and the panel closes.
 */
package com.lanlatix.weparty.room.emotion

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.room.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.wallet.MoneyServer
import kotlinx.coroutines.runBlocking
import platform.ApiResult
import room.protocol.JoinRoomReq
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** "/room/room_emotion", the room's emotion panel, and its package pages. */
@RunWith(RobolectricTestRunner::class)
class RoomEmotionPanelTest {

    // The emotion manager, made once a run, keeps the HTTP service of the app that first opens a panel:
    // this test's app talks to the stand-in, as the app talks to its one server.
    init {
        TestBackend.pointAppAtIt()
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets a new activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theEmotionPanelOpensByItsRoute() {
        // The !! fails the test if the router has no fragment for this class name.
        val panel = (Router.RouterNavigator.getFragment(RoomEmotionPanelFragment::class.java.name) as BaseDialogFragment?)!!
        panel.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(panel.requireView().findViewById<ViewPager2>(R.id.vp_emotion).adapter)
    }

    @Test
    fun aLockedCpPackageShowsItsLevelAndItsEmotions() {
        val emotions = arrayListOf(EmotionInfo(id = 1, name = "smile"), EmotionInfo(id = 2, name = "wink"))
        // A CP package that is disabled with minCpLevel 3 should show the tip "Unlocks at CP level
        // 3" and the check button.
        val page = RoomEmotionPageFragment.newInstance(
            EmotionPackage(emotionList = emotions, cpType = true, cpDisable = true, minCpLevel = 3), SendEmotionScene.MIC.scene
        )
        // commitNow attaches the page at once, so its view exists after the looper is idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.requireView()
        assertEquals("Unlocks at CP level 3", view.findViewById<TextView>(R.id.tv_cp_tips).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_check).visibility)
        val grid = view.findViewById<RecyclerView>(R.id.emotion_list)
        // A RecyclerView only makes its child rows during layout; measure(0, 0) passes UNSPECIFIED
        // specs, and the 720x600 layout then fills in the rows.
        grid.measure(0, 0); grid.layout(0, 0, 720, 600)
        // Reads the names in child order, so the assertion also checks the order of the emotions.
        val names = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_emotion).text.toString() }
        assertEquals(listOf("smile", "wink"), names)
    }

    @Test
    fun anEmotionPickedInTheRoomsPanelIsSentInTheRoom() {
        val backend = MoneyServer.backend
        val owner = backend.state.login("emotion-room-owner-${System.nanoTime()}")
        // The owner joins his own uid as a room, which gives the room whose id the sender then
        // enters.
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val me = MoneyServer.signIn("emotion-room-sender-${System.nanoTime()}")
        TestBackend.reconnect()
        // The panel's send only counts if the socket join succeeded first.
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        // The home page loads the emotion packages when it starts.
        EmotionModule.setEmotionEnabled(true)
        // The finally block leaves the room even when an await or assertion fails.
        try {
            val panel = (Router.RouterNavigator.getFragment(RoomEmotionPanelFragment::class.java.name) as BaseDialogFragment?)!!
            panel.show(activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            val pager = panel.requireView().findViewById<ViewPager2>(R.id.vp_emotion)
            // The stand-in's three packages (the lucky numbers' the third), a page each.
            MoneyServer.await { pager.adapter?.itemCount?.takeIf { it == 3 } }
            // Waits until the pager has made its first page fragment and that page has a view.
            val page = MoneyServer.await { panel.childFragmentManager.fragments.filterIsInstance<RoomEmotionPageFragment>().firstOrNull()?.view }
            val grid = page.findViewById<RecyclerView>(R.id.emotion_list)
            // The same forced layout as in the locked-package test, so the grid's rows exist to be
            // searched.
            grid.measure(0, 0); grid.layout(0, 0, 720, 600)
            val smile = (0 until grid.childCount).map { grid.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_emotion).text.toString() == "smile" }
            smile.performClick()

            // The sent list is read under its own lock; the wait ends when the last record is
            // (this room, this sender, 1).
            MoneyServer.await { synchronized(backend.http.emotions.sent) { backend.http.emotions.sent.lastOrNull() }?.takeIf { it == Triple(roomId, me, 1) } }
            // The panel counts as closed once its dialog stops showing or, with no dialog, once
            // the fragment is removing or no longer added.
            MoneyServer.await { panel.dialog?.takeIf { !it.isShowing } ?: panel.takeIf { it.isRemoving || !it.isAdded } }
        } finally {
            runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        }
    }
}
