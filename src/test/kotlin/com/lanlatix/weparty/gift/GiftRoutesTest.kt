/*
 * Opens gift screens by their Router paths or class names and checks what each one leaves in the
 * MoneyServer backend: coins, diamonds, treasure opens and custom gifts. opener gives an empty
 * host activity to route from. Routes that start an activity are caught with nextStartedActivity
 * and built with Robolectric; routed fragments are found after executePendingTransactions.
 * customGift puts a custom gift into the backend and returns the GiftInfo the routes take as an
 * extra. Asynchronous results are waited for with MoneyServer.await, and blocks return null until
 * the awaited state appears.
 */
package com.lanlatix.weparty.gift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.backpack.GiftGoodId
import com.lanlatix.weparty.module.gift.header.RoomCustomizeGiftHeaderFragment
import com.lanlatix.weparty.module.gift.data.RoomGiftHeaderType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.dialog.CustomizeGiftOperationDialog
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.gift.treasure.view.GrabTreasureGiftResultDialog
import com.lanlatix.weparty.gift.fragments.SingleGiftPanelFragment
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
import platform.ApiResult
import standin.TreasureGiftApi
import java.io.File

/**
 * The gift route table: the single gift panel sends a gift to the user it was opened for; a treasure
 * gift sent in a room is opened from the room's treasure layer and its reward shown; a custom gift is
 * made from a picked cover, changed on its edit page, one more change bought, and kept longer for its price.
 */
@RunWith(RobolectricTestRunner::class)
class GiftRoutesTest {

    /**
     * Both getters read the backend on each use instead of holding a copy.
     */
    private val state get() = MoneyServer.backend.state
    private val gifts get() = MoneyServer.backend.http.treasureGifts

    /**
     * Hosts an empty Fragment, so the activity exists only as the start point for a route.
     */
    private fun opener(): FragmentActivity = Robolectric.buildActivity(
        FragmentHostActivity::class.java,
        Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
    ).setup().get()

    /** The signed-in user's custom gift, approved, with [updateNum] changes left. */
    private fun customGift(uid: Long, updateNum: Long): GiftInfo {
        // status 0 is set for the approved state named in the KDoc; a gift made in
        // aNewCustomGiftIsMadeFromAPickedCover comes back with status 1.
        val gift = TreasureGiftApi.CustomGift(state.nextId(), uid).apply { status = 0; iconUrl = "cover.png"; this.updateNum = updateNum }
        // Keyed by uid, so each user has one custom gift, and a second call for the same uid
        // replaces it.
        gifts.customGifts[uid] = gift
        return GiftInfo(id = gift.id, type = 5, iconUrl = gift.iconUrl, updateNum = updateNum, uid = uid)
    }

    @Test
    fun theSingleGiftPanelSendsAGiftToTheUserItWasOpenedFor() {
        // The receiver is only logged in on the backend; the sender is the signed-in app user.
        val receiver = state.login("single-panel-receiver-${System.nanoTime()}").uid
        val uid = MoneyServer.signIn("single-panel-sender-${System.nanoTime()}")
        state.profiles[uid]!!.coins = 100
        val activity = opener()
        // The receiver's uid is passed as a one-element LongArray under "extra_uids".
        Router.build(activity, "/gift/single_gift_panel").withBundle(Bundle().apply { putLongArray("extra_uids", longArrayOf(receiver)) }).start()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<SingleGiftPanelFragment>().single()
        // The send part is a child fragment of the panel, so the test waits until it exists and
        // has a view.
        val send = MoneyServer.await { panel.childFragmentManager.fragments.filterIsInstance<SendGiftPanelFragment>().singleOrNull()?.view }

        // One receiver was passed, so the receiver list holds one item.
        assertEquals(1, panel.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        val coins = send.findViewById<TextView>(R.id.gold_count)
        // Waits until the wallet shows all 100 coins, so the panel has the balance before a gift
        // is picked.
        MoneyServer.await { coins.text.toString().takeIf { it == "100" } }
        val list = send.findViewById<RecyclerView>(R.id.rv_gifts)
        val rose = MoneyServer.await {
            // Nothing draws the list here, so it is measured and laid out on every poll; rows that
            // the adapter fills later then appear as children.
            list.measure(0, 0); list.layout(0, 0, 720, 1000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "rose" }
        }
        rose.performClick()
        send.findViewById<TextView>(R.id.send_btn).performClick()

        // A 10-coin rose reaches the receiver as 10 diamonds, and the sender goes from 100 to 90
        // coins.
        MoneyServer.await { state.profiles[receiver]!!.diamonds.takeIf { it == 10L } }
        assertEquals(90L, state.profiles[uid]!!.coins)
    }

    @Test
    fun aTreasureGiftSentInARoomIsOpenedFromTheTreasureLayer() {
        // The room is never joined. The id only ties the sent treasure to the treasure layer's
        // list.
        val roomId = 770001L
        val receiver = state.login("treasure-receiver-${System.nanoTime()}").uid
        val sender = MoneyServer.signIn("treasure-sender-${System.nanoTime()}")
        state.profiles[sender]!!.coins = 20000
        // Sent through giftManager as the signed-in sender, who has 20000 coins.
        assertTrue(runBlocking { giftManager.sendGift(1, "3", roomId.toString(), receiver) } is ApiResult.Success)
        // A third user signs in after the send, so the open at the end is made by someone other
        // than the sender.
        val me = MoneyServer.signIn("treasure-opener-${System.nanoTime()}")

        val from = opener()
        Router.build(from, "/gift/treasure_gift").withLong("extra_room_id", roomId).start()
        // The route starts an activity; its intent is taken from the opener's shadow and built
        // into a running activity.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = host.findViewById<LinearLayout>(R.id.ll_treasure_list)
        val row = MoneyServer.await { list.getChildAt(0) }
        assertEquals("Treasure gift from ${state.profiles[sender]!!.name}", row.findViewById<TextView>(R.id.tv_content).text.toString())
        row.findViewById<TextView>(R.id.btn_go).performClick()

        val result = MoneyServer.await {
            host.supportFragmentManager.fragments.filterIsInstance<GrabTreasureGiftResultDialog>().singleOrNull()?.view
        }
        // Both texts are polled because the result dialog fills them after the open's answer
        // arrives.
        MoneyServer.await { result.findViewById<TextView>(R.id.reward_value_tv).text.toString().takeIf { it == "rose x200" } }
        MoneyServer.await { result.findViewById<TextView>(R.id.grab_finish_tv).text.toString().takeIf { it == "1 opened" } }
        val records = result.findViewById<RecyclerView>(R.id.grab_list_rv)
        records.measure(0, 0); records.layout(0, 0, 600, 600)
        assertEquals("x200", records.getChildAt(0).findViewById<TextView>(R.id.tv_grab_coin).text.toString())
        // Exactly one treasure in this room and exactly one open of it are expected, and the open
        // is by the third user; single throws if there are more.
        assertEquals(me, gifts.treasures.values.single { it.roomId == roomId }.opens.single().uid)
    }

    @Test
    fun aCustomGiftIsKeptLongerForItsPrice() {
        val uid = MoneyServer.signIn("custom-gift-keeper-${System.nanoTime()}")
        state.profiles[uid]!!.coins = 1000
        val info = customGift(uid, 0)
        val activity = opener()
        // Routes by class name; the next test reaches the same dialog through
        // "/gift/custom_gift_op".
        Router.build(activity, CustomizeGiftOperationDialog::class.java.name)
            .withInt("extra_op_type", CustomizeGiftOpType.Postpone.type)
            .withParcelable("extra_custom_gift_config", CustomGiftConfig(renewalPrice = 300, renewalDays = 7))
            .withParcelable("extra_custom_gift_info", info).start()
        activity.supportFragmentManager.executePendingTransactions()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeGiftOperationDialog>().single().requireView()
        // The text is built from the config: 7 renewal days and a price of 300.
        assertEquals("Keep your custom gift 7 more days for 300 coins", view.findViewById<TextView>(R.id.tv_op_content).text.toString())
        view.findViewById<TextView>(R.id.btn_op_confirm).performClick()

        // Waits until the backend gift has a positive expiry, which shows that the renewal
        // arrived.
        MoneyServer.await { gifts.customGifts[uid]!!.expireTime.takeIf { it > 0 } }
        // 1000 − 300 = 700.
        assertEquals(700L, state.profiles[uid]!!.coins)
        // Checked against six days from now, below the seven days bought.
        assertTrue(gifts.customGifts[uid]!!.expireTime > System.currentTimeMillis() + 6 * 24 * 3600_000L)
    }

    @Test
    fun aSecondTapWhileTheKeepLongerPaymentRunsChargesNoMore() {
        val uid = MoneyServer.signIn("custom-gift-double-tap-${System.nanoTime()}")
        state.profiles[uid]!!.coins = 1000
        val info = customGift(uid, 0)
        val activity = opener()
        Router.build(activity, "/gift/custom_gift_op")
            .withInt("extra_op_type", CustomizeGiftOpType.Postpone.type)
            .withParcelable("extra_custom_gift_config", CustomGiftConfig(renewalPrice = 300, renewalDays = 7))
            .withParcelable("extra_custom_gift_info", info).start()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeGiftOperationDialog>().single()
        val confirm = dialog.requireView().findViewById<TextView>(R.id.btn_op_confirm)
        // Two finger taps, the second before the first payment has answered.
        repeat(2) {
            val time = SystemClock.uptimeMillis()
            // Touch events instead of performClick, so each tap goes through the view's touch
            // handling as a finger's would.
            confirm.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            confirm.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
            // The looper is idled after each tap so the first click's handling runs before the
            // second tap.
            shadowOf(Looper.getMainLooper()).idle()
        }

        MoneyServer.await { dialog.takeIf { !it.isAdded } }
        // About 500 ms of real time with the looper idled lets a second payment, if one was made,
        // land before coins are read.
        repeat(25) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // One charge only: 1000 − 300 = 700.
        assertEquals(700L, state.profiles[uid]!!.coins)
    }

    @Test
    fun oneMoreChangeOfACustomGiftIsBought() {
        val uid = MoneyServer.signIn("custom-gift-changer-${System.nanoTime()}")
        state.profiles[uid]!!.coins = 1000
        val info = customGift(uid, 0)
        val activity = opener()
        Router.build(activity, "/gift/custom_gift_op")
            .withInt("extra_op_type", CustomizeGiftOpType.Modify.type)
            .withParcelable("extra_custom_gift_config", CustomGiftConfig(updatePrice = 500))
            .withParcelable("extra_custom_gift_info", info).start()
        activity.supportFragmentManager.executePendingTransactions()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeGiftOperationDialog>().single().requireView()
        // Modify shows the updatePrice of 500 from the config.
        assertEquals("Changing your custom gift again costs 500 coins", view.findViewById<TextView>(R.id.tv_op_content).text.toString())
        view.findViewById<TextView>(R.id.btn_op_confirm).performClick()

        // The purchase raises the backend gift's changes left from 0 to 1.
        MoneyServer.await { gifts.customGifts[uid]!!.takeIf { it.updateNum == 1L } }
        // 1000 − 500 = 500.
        assertEquals(500L, state.profiles[uid]!!.coins)
        // After buying, the dialog opens the edit page for the same gift, which is checked by its
        // id in the extra.
        val edit = MoneyServer.await { shadowOf(activity).nextStartedActivity }
        assertEquals(CustomGiftActivity::class.java.name, edit.component!!.className)
        assertEquals(info.id, edit.getParcelableExtra<GiftInfo>("extra_custom_gift_info")!!.id)
    }

    @Test
    fun aCustomGiftChangedOnItsEditPageIsSavedInTheDefaultStyle() {
        val uid = MoneyServer.signIn("custom-gift-editor-${System.nanoTime()}")
        val info = customGift(uid, 1)
        val from = opener()
        Router.build(from, "/gift/custom_gift").withParcelable("extra_custom_gift_info", info).start()
        // The gift is given with one change left; the page is built from the intent the route
        // started.
        val activity = Robolectric.buildActivity(CustomGiftActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        activity.findViewById<TextView>(R.id.btn_finish).performClick()

        val gift = gifts.customGifts.getValue(uid)
        // Saving uses up the one change: updateNum goes from 1 to 0.
        MoneyServer.await { gift.takeIf { it.updateNum == 0L } }
        assertTrue(gift.packageUrl.endsWith("custom_gift_default.svga"))
        // The cover is unchanged because no new cover was picked on the page.
        assertEquals("cover.png", gift.iconUrl)
    }

    @Test
    fun aNewCustomGiftIsMadeFromAPickedCover() {
        val uid = MoneyServer.signIn("custom-gift-creator-${System.nanoTime()}")
        val from = opener()
        // No gift info extra, so the page makes a new gift instead of changing one.
        Router.build(from, "/gift/custom_gift").start()
        val activity = Robolectric.buildActivity(CustomGiftActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.cl_upload_gift_cover).performClick()
        // The upload area starts a picker for a result; that request is taken from the shadow so a
        // result can be delivered to it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A three-byte file in the cache directory is enough for a path the page can upload.
        val cover = File(activity.cacheDir, "gift-cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker with the file's path and the IMAGE media type, as a picker result
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("select_image_path", cover.path).putExtra("key_media_type", MediaType.IMAGE))
        activity.findViewById<TextView>(R.id.btn_finish).performClick()

        val gift = MoneyServer.await { gifts.customGifts[uid] }
        assertEquals(1, gift.status)
        // The uploaded cover is kept as a local file URL ending in .png.
        assertTrue(gift.iconUrl.startsWith("file:") && gift.iconUrl.endsWith(".png"))
        assertTrue(gift.packageUrl.endsWith("custom_gift_default.svga"))
    }

    @Test
    fun aCustomGiftWithNoCoverIsNotUploaded() {
        val uid = MoneyServer.signIn("custom-gift-maker-${System.nanoTime()}")
        val from = opener()
        Router.build(from, CustomGiftActivity::class.java.name).start()
        val activity = Robolectric.buildActivity(CustomGiftActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Finishing with no cover picked; the toast appears once the main looper is idled.
        activity.findViewById<TextView>(R.id.btn_finish).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Please upload a cover first", ShadowToast.getTextOfLatestToast())
        // Nothing reached the backend for this user.
        assertTrue(gifts.customGifts[uid] == null)
    }

    @Test
    fun theGiftHeadersAndTheBackpacksIdDialogsOpenByTheirRoutes() {
        MoneyServer.signIn("money-routes-user-${System.nanoTime()}")
        val activity = opener()
        // Gets the fragment registered for the path. Dialog fragments are shown with show; other
        // fragments are added to the content view with commitNow. The looper is then idled so
        // their views are filled.
        fun open(path: String, args: Bundle): Fragment = Router.RouterNavigator.getFragment<Fragment>(path)!!.also {
            it.arguments = args
            if (it is BaseDialogFragment) it.show(activity.supportFragmentManager)
            else activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

        // The CP gift header type selects the CP tip string for the header's text.
        val cpHeader = open("/room/common_gift_header", Bundle().apply { putSerializable("extra_header_type", RoomGiftHeaderType.CPGift) })
        assertEquals(activity.getString(R.string.gift_send_cp_gift_tip), cpHeader.text(R.id.tv_content))
        assertTrue(open("/room/customize_gift_header", Bundle()) is RoomCustomizeGiftHeaderFragment)
        val limitTime = open("/room/limit_time_gift_header", Bundle().apply { putLong("extra_limit_time_gift_info_exp", 3) })
        // An expiry of 3 is expected to show up in the header's text.
        assertTrue((limitTime.requireView() as TextView).text.contains("3"))

        val letterId = open("/letter_id_operation_dialog", Bundle())
        // Three typed characters appear as the preview and as "3/8" in the character count.
        letterId.requireView().findViewById<EditText>(com.lanlatix.weparty.backpack.R.id.et_enter_custom_id).setText("ABC")
        assertEquals("ABC", letterId.text(com.lanlatix.weparty.backpack.R.id.tv_preview_id))
        assertEquals("3/8", letterId.text(com.lanlatix.weparty.backpack.R.id.tv_text_count))
        // The sender's name and the 30 days in GiftGoodId appear as "From …" and "30 days" in the
        // dialog.
        val goodId = open("/receive_gift_good_id_dialog", Bundle().apply { putParcelable("extra_gift_good_id", GiftGoodId(7, "888", 30, "Ann")) })
        assertEquals("From Ann", goodId.text(com.lanlatix.weparty.backpack.R.id.tv_sender))
        assertEquals("30 days", goodId.text(com.lanlatix.weparty.backpack.R.id.tv_customized_id_days))
    }
}
