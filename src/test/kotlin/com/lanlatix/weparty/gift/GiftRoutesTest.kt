package com.lanlatix.weparty.gift

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.dialog.CustomizeGiftOperationDialog
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.gift.treasure.view.GrabTreasureGiftResultDialog
import com.lanlatix.weparty.gift.treasure.view.TreasureGiftFragment
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.CustomizeGiftOpType
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.wallet.MoneyServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import platform.Result2
import standin.TreasureGiftApi

/**
 * The gift route table: a treasure gift sent in a room is opened from the room's treasure layer and
 * its reward shown; a custom gift is changed on its edit page, one more change bought, and kept longer for its
 * price.
 */
@RunWith(RobolectricTestRunner::class)
class GiftRoutesTest {

    private val state get() = MoneyServer.backend.state
    private val gifts get() = MoneyServer.backend.http.treasureGifts

    private fun opener(): FragmentActivity = Robolectric.buildActivity(
        FragmentHostActivity::class.java,
        Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    /** The signed-in user's custom gift, approved, with [updateNum] changes left. */
    private fun customGift(uid: Long, updateNum: Long): GiftInfo {
        val gift = TreasureGiftApi.CustomGift(state.nextId(), uid).apply { status = 0; iconUrl = "cover.png"; this.updateNum = updateNum }
        gifts.customGifts[uid] = gift
        return GiftInfo(id = gift.id, type = 5, iconUrl = gift.iconUrl, updateNum = updateNum, uid = uid)
    }

    @Test
    fun aTreasureGiftSentInARoomIsOpenedFromTheTreasureLayer() {
        val roomId = 770001L
        val receiver = state.login("treasure-receiver").uid
        val sender = MoneyServer.signIn("treasure-sender")
        state.profiles[sender]!!.coins = 20000
        assertTrue(runBlocking { giftManager.sendGift(1, "3", roomId.toString(), receiver) } is Result2.Success)
        val me = MoneyServer.signIn("treasure-opener")

        val from = opener()
        Router.build(from, TreasureGiftFragment::class.java.name).withLong("extra_room_id", roomId).start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = host.findViewById<LinearLayout>(R.id.ll_treasure_list)
        val row = MoneyServer.await { list.getChildAt(0) as? TextView }
        assertEquals("Treasure gift from ${state.profiles[sender]!!.name}: open", row.text.toString())
        row.performClick()

        val treasure = gifts.treasures.values.single { it.roomId == roomId }
        MoneyServer.await { treasure.opens.singleOrNull()?.takeIf { it.uid == me } }
        assertEquals(200, treasure.opens.single().count)
    }

    @Test
    fun theOpenedTreasureShowsItsRewardAndWhoOpenedIt() {
        val roomId = 770002L
        val sender = MoneyServer.signIn("treasure-sender2")
        state.profiles[sender]!!.coins = 20000
        runBlocking { giftManager.sendGift(1, "3", roomId.toString(), state.login("treasure-receiver2").uid) }
        MoneyServer.signIn("treasure-opener2")
        val treasure = gifts.treasures.values.single { it.roomId == roomId }
        val grabbed = runBlocking { com.lanlatix.weparty.gift.treasure.treasureGiftManager.grabTreasureGift(treasure.id, roomId) }
        val reward = (grabbed as Result2.Success).value

        val activity = opener()
        Router.build(activity, GrabTreasureGiftResultDialog::class.java.name)
            .withString("extra_red_packet_id", treasure.id).withLong("extra_room_id", roomId)
            .withLong("extra_gift_id", reward.giftId).withInt("extra_count", reward.count).start()
        activity.supportFragmentManager.executePendingTransactions()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<GrabTreasureGiftResultDialog>().single().requireView()
        MoneyServer.await { view.findViewById<TextView>(R.id.reward_value_tv).text.toString().takeIf { it == "rose x200" } }
        MoneyServer.await { view.findViewById<TextView>(R.id.grab_finish_tv).text.toString().takeIf { it == "1 opened" } }
    }

    @Test
    fun aCustomGiftIsKeptLongerForItsPrice() {
        val uid = MoneyServer.signIn("custom-gift-keeper")
        state.profiles[uid]!!.coins = 1000
        val info = customGift(uid, 0)
        val activity = opener()
        Router.build(activity, CustomizeGiftOperationDialog::class.java.name)
            .withInt("extra_op_type", CustomizeGiftOpType.Postpone.type)
            .withParcelable("extra_custom_gift_config", CustomGiftConfig(renewalPrice = 300, renewalDays = 7))
            .withParcelable("extra_custom_gift_info", info).start()
        activity.supportFragmentManager.executePendingTransactions()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeGiftOperationDialog>().single().requireView()
        assertEquals("Keep your custom gift 7 more days for 300 coins", view.findViewById<TextView>(R.id.tv_op_content).text.toString())
        view.findViewById<TextView>(R.id.btn_op_confirm).performClick()

        MoneyServer.await { gifts.customGifts[uid]!!.expireTime.takeIf { it > 0 } }
        assertEquals(700L, state.profiles[uid]!!.coins)
        assertTrue(gifts.customGifts[uid]!!.expireTime > System.currentTimeMillis() + 6 * 24 * 3600_000L)
    }

    @Test
    fun oneMoreChangeOfACustomGiftIsBought() {
        val uid = MoneyServer.signIn("custom-gift-changer")
        state.profiles[uid]!!.coins = 1000
        val info = customGift(uid, 0)
        val activity = opener()
        Router.build(activity, CustomizeGiftOperationDialog::class.java.name)
            .withInt("extra_op_type", CustomizeGiftOpType.Modify.type)
            .withParcelable("extra_custom_gift_config", CustomGiftConfig(updatePrice = 500))
            .withParcelable("extra_custom_gift_info", info).start()
        activity.supportFragmentManager.executePendingTransactions()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeGiftOperationDialog>().single().requireView()
        assertEquals("Changing your custom gift again costs 500 coins", view.findViewById<TextView>(R.id.tv_op_content).text.toString())
        view.findViewById<TextView>(R.id.btn_op_confirm).performClick()

        MoneyServer.await { gifts.customGifts[uid]!!.takeIf { it.updateNum == 1L } }
        assertEquals(500L, state.profiles[uid]!!.coins)
    }

    @Test
    fun aCustomGiftChangedOnItsEditPageIsSavedInTheDefaultStyle() {
        val uid = MoneyServer.signIn("custom-gift-editor")
        val info = customGift(uid, 1)
        val from = opener()
        Router.build(from, CustomGiftActivity::class.java.name).withParcelable("extra_custom_gift_info", info).start()
        val activity = Robolectric.buildActivity(CustomGiftActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        activity.findViewById<TextView>(R.id.btn_finish).performClick()

        val gift = gifts.customGifts.getValue(uid)
        MoneyServer.await { gift.takeIf { it.updateNum == 0L } }
        assertTrue(gift.packageUrl.endsWith("custom_gift_default.svga"))
        assertEquals("cover.png", gift.iconUrl)
    }

    @Test
    fun aCustomGiftWithNoCoverIsNotUploaded() {
        val uid = MoneyServer.signIn("custom-gift-maker")
        val from = opener()
        Router.build(from, CustomGiftActivity::class.java.name).start()
        val activity = Robolectric.buildActivity(CustomGiftActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        activity.findViewById<TextView>(R.id.btn_finish).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Please upload a cover first", ShadowToast.getTextOfLatestToast())
        assertTrue(gifts.customGifts[uid] == null)
    }
}
