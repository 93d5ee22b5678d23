package com.lanlatix.weparty.room.gift

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.viewmodel.GiftViewModel
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.wallet.MoneyServer
import android.widget.TextView
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import platform.ApiResult
import room.protocol.JoinRoomReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.TestBackend

/**
 * The room's gift panel, opened by Router by its class name for a user ("extra_uid", as the
 * member card opens it): the user is its one receiver, picked for the send panel; a gift tapped
 * in the gift page's cells and sent takes the sender's coins and gives the user diamonds; the
 * close area closes it. An exclusive gift's couple header stays away once a plain gift is picked
 * before the user's couples have come. Opened in a room, it lists the users on mic and picks the first other one; select all
 * picks them all, and again none.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftPanelFragmentTest {

    @Test
    fun thePanelSendsItsUserAGiftFromThePageAndCloses() {
        val state = MoneyServer.backend.state
        val receiver = state.login("room-panel-receiver-${System.nanoTime()}").uid
        val uid = MoneyServer.signIn("room-panel-sender-${System.nanoTime()}")
        state.profiles[uid]!!.coins = 100
        val controller = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup()
        val activity = controller.get()

        Router.navigate(activity, "/room/send_gift_panel").withLong("extra_uid", receiver).start()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single()
        assertTrue(panel.dialog!!.isShowing)
        assertEquals(receiver, panel.uid)
        val root = panel.requireView()
        val receivers = root.findViewById<RecyclerView>(R.id.recycler_view)
        MoneyServer.await { receivers.adapter?.itemCount?.takeIf { it == 1 } }

        // The picked receiver is the gift state's, where the send panel reads it.
        assertEquals(setOf(receiver), (GiftModule.getGiftViewModel(activity) as GiftViewModel).selectedUids)

        // The rose's cell on the gift page picks it, and send gives it to the panel's user.
        val gifts = root.findViewById<RecyclerView>(R.id.rv_gifts)
        val rose = MoneyServer.await {
            gifts.measure(0, 0); gifts.layout(0, 0, 720, 1000)
            (0 until gifts.childCount).map { gifts.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "rose" }
        }
        rose.performClick()
        root.findViewById<TextView>(R.id.send_btn).performClick()
        val coins = root.findViewById<TextView>(R.id.gold_count)
        MoneyServer.await { coins.text.toString().takeIf { it == "90" } }
        assertEquals(90L, state.profiles[uid]!!.coins)
        assertEquals(10L, state.profiles[receiver]!!.diamonds)

        root.findViewById<android.view.View>(R.id.close_view).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RoomGiftPanelFragment })
        controller.close()
    }

    @Test
    fun anExclusiveGiftsHeaderStaysAwayOnceAPlainGiftIsPickedBeforeTheCouplesCome() {
        val receiver = MoneyServer.backend.state.login("room-panel-cp-receiver-${System.nanoTime()}").uid
        MoneyServer.signIn("room-panel-cp-sender-${System.nanoTime()}")
        val controller = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup()
        val activity = controller.get()
        Router.navigate(activity, "/room/send_gift_panel").withLong("extra_uid", receiver).start()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single()
        val receivers = panel.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        MoneyServer.await { receivers.adapter?.itemCount?.takeIf { it == 1 } }
        val giftState = GiftModule.getGiftViewModel(activity) as GiftViewModel

        giftState.getSelectedGift().emit(GiftInfo(id = 1L, type = GiftType.EXCLUSIVE.type))
        giftState.getSelectedGift().emit(GiftInfo(id = 2L))
        val couples = CoupleModule.getViewModel(activity)!!.getCoupleIds()
        MoneyServer.await { couples.value }
        val end = System.currentTimeMillis() + 500
        MoneyServer.await { true.takeIf { System.currentTimeMillis() > end } }
        val header = panel.childFragmentManager.findFragmentByTag("CommonGiftHeader")
        assertTrue("the couple header shows over the plain gift", header == null || header.isHidden)
        controller.close()
    }

    @Test
    fun inARoomTheFirstOtherUserOnMicIsPickedAndAllCanBe() {
        val backend = MoneyServer.backend
        val owner = backend.state.login("room-panel-owner-${System.nanoTime()}")
        val roomId = backend.state.join(owner.uid, owner.uid)!!.roomId
        val guest = MoneyServer.signIn("room-panel-guest-${System.nanoTime()}")
        TestBackend.reconnect()
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(roomId, "test")) } is ApiResult.Success)
        assertTrue(runBlocking { roomService.micController.operateMic(MicOperate.MIC_INVITE, MicIndex.MIC_2, guest) } is ApiResult.Success)
        MoneyServer.await { roomService.micController.getSelfMicIndex().takeIf { it == MicIndex.MIC_2 } }
        try {
            val activity = Robolectric.buildActivity(
                FragmentHostActivity::class.java,
                Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
            ).setup().get()
            Router.navigate(activity, "/room/send_gift_panel").start()
            activity.supportFragmentManager.executePendingTransactions()
            val panel = activity.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single()
            val receivers = panel.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            MoneyServer.await { receivers.adapter?.itemCount?.takeIf { it == 2 } }
            val giftState = GiftModule.getGiftViewModel(activity) as GiftViewModel
            // The user's own seat leads the row, and the owner, the first other user, is picked.
            assertEquals(setOf(owner.uid), giftState.selectedUids)

            val selectAll = panel.requireView().findViewById<TextView>(R.id.select_all_btn)
            selectAll.performClick()
            assertEquals(setOf(owner.uid, guest), giftState.selectedUids)
            assertEquals("Cancel", selectAll.text.toString())
            selectAll.performClick()
            assertEquals(emptySet<Long>(), giftState.selectedUids)
        } finally {
            runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        }
    }
}
