/*
 * Drives the operation screens through the router inside Robolectric activities, taps their views,
 * and checks the result both on screen and in the test backend's state. Each test logs in fresh
 * users and signs one of them in. It then opens a route from a bare FragmentActivity and either
 * reads the last fragment that route added or builds the next activity from the Intent the route
 * recorded. Asynchronous loads are awaited with waitFor, which runs queued main-thread work
 * between checks. The live gift-wish test also joins a room channel, so it leaves that room in a
 * finally block.
 */
package com.lanlatix.weparty.operation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.operation.activity.ProductTypeConstant
import com.lanlatix.weparty.module.preview.FramePreviewDialog
import com.lanlatix.weparty.module.preview.PreviewDialogBuilder
import com.lanlatix.weparty.operation.brironix.manager.BriroNixManager
import com.lanlatix.weparty.operation.brironix.manager.briroNixManager
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.lanlatix.weparty.operation.invite.InviteRewardActivity
import com.lanlatix.weparty.operation.signinreward.dialog.SignRewardDialog
import com.lanlatix.weparty.operation.signinreward.fragment.SignInEntryFragment
import com.lanlatix.weparty.setting.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.InviteApi
import standin.TestBackend

/** The operation route table: its screens open by their paths and do their jobs. */
@RunWith(RobolectricTestRunner::class)
class OperationRoutesTest {

    /**
     * A getter with no backing field, so every use reads TestBackend.backend afresh instead of a
     * value captured when the test class was built.
     */
    private val backend get() = TestBackend.backend

    /**
     * Polls condition until it holds and fails with "timed out" once 30 seconds have passed. Each
     * round idles the main looper so posted UI work and LiveData updates run, then sleeps 20 ms to
     * let background threads move on. The condition is checked before the first idle, so one that
     * already holds returns without running pending tasks.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Opens the rate dialog, clicks star number star, and returns the Intent that the click
     * started. star must be 1 to 5, because it indexes stars at star - 1. nextStartedActivity
     * takes the Intent off Robolectric's queue, so each call sees only the activity its own click
     * started.
     */
    private fun rateWithStars(from: FragmentActivity, star: Int): Intent {
        Router.build(from, "/operation/rateApp").start()
        // Commits the route's fragment transaction now, so the dialog is already among the
        // fragments when last() reads them.
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.fragments.last() as DialogFragment
        val stars = listOf(R.id.iv_rate_1, R.id.iv_rate_2, R.id.iv_rate_3, R.id.iv_rate_4, R.id.iv_rate_5)
        dialog.requireView().findViewById<android.view.View>(stars[star - 1]).performClick()
        // Lets click handlers posted to the main looper start their activity before the Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun theRateAppDialogSendsFiveStarsToTheStoreAndFewerToFeedback() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = rateWithStars(from, 5)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${from.packageName}", store.dataString)
        assertEquals(FeedbackActivity::class.java.name, rateWithStars(from, 2).component?.className)
    }

    /**
     * Opens the gift-wish dialog for wisher's uid and clicks the first gift row, waiting first
     * because the list fills asynchronously and row 0 has no ViewHolder until it is bound. It then
     * taps send and waits until the fragment no longer holds a Dialog, which shows it was
     * dismissed. The test below relies on the same taps setting a wish when wisher is signed in
     * and sending the wished gift when someone else is.
     */
    private fun pickFirstWishAndSend(wisher: Long) {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/operation/gift_wish").withLong("extra_uid", wisher).start()
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.fragments.last() as DialogFragment
        val gifts = dialog.requireView().findViewById<RecyclerView>(R.id.rv_gift_wish)
        waitFor { gifts.findViewHolderForAdapterPosition(0) != null }
        gifts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.requireView().findViewById<TextView>(R.id.btn_send).performClick()
        waitFor { dialog.dialog == null }
    }

    @Test
    fun theGiftWishDialogSetsOnesOwnWishAndAnotherUserSendsAWishedGift() {
        // The nanoTime suffix keeps this login name apart from the names of other tests and runs.
        val wisher = backend.state.login("operation-gift-wisher-${System.nanoTime()}")
        TestBackend.signIn(wisher)
        pickFirstWishAndSend(wisher.uid)
        // wish is the backend's own list. The check after the helper's send reads it again, so it
        // passes only if the backend updates these entries in place.
        val wish = backend.http.giftWishes.wishes.getValue(wisher.uid)
        // After the wisher's own send, exactly one wish exists: gift 1 with status 1.
        assertEquals(listOf(1L to 1), wish.map { it.giftId to it.status })

        val helper = backend.state.login("operation-gift-wish-helper-${System.nanoTime()}")
        TestBackend.signIn(helper)
        // Coins are captured before the send, so the later check expects exactly gift 1's price to
        // be taken off, for example 500 coins and a price of 20 leave 480.
        val coins = backend.state.profiles.getValue(helper.uid).coins
        pickFirstWishAndSend(wisher.uid)
        assertEquals(2, wish.single().status)
        assertEquals(coins - backend.state.gifts.getValue(1L).price, backend.state.profiles.getValue(helper.uid).coins)
    }

    @Test
    fun aWishedGiftSentInTheRoomShowsCompletedOnTheWishersOpenWish() {
        val wisher = backend.state.login("operation-live-wisher-${System.nanoTime()}")
        // Body for setGiftWish: gift 1 wished in room wisher.uid, the same room the channel join
        // below uses.
        val wish = JsonObject().apply { add("giftIds", JsonArray().apply { add(1L) }); addProperty("roomId", wisher.uid) }
        // The !! fails the test if the handler gives back no response at all.
        assertEquals(200, backend.http.giftWishes.answer(wisher.uid, "activity/setGiftWish", "http://localhost/".toHttpUrl(), wish)!!.code)
        TestBackend.connect(wisher)
        // A failed join fails here, instead of showing up later as a timeout in waitFor.
        assertTrue(runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(wisher.uid, "test")) } is ApiResult.Success)
        // The app's gift-wish manager listens to the socket of the run's app that made it: it hears this app's too.
        App.instance.networkService.subscribe(BriroNixManager::class.java.getDeclaredField("briroNixUpdateListener")
            .apply { isAccessible = true }.get(briroNixManager) as EventListener<*>)
        // The finally block makes the room leave run even when a wait times out or an assertion
        // fails.
        try {
            val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Router.build(from, "/operation/gift_wish").withLong("extra_uid", wisher.uid).start()
            from.supportFragmentManager.executePendingTransactions()
            val gifts = (from.supportFragmentManager.fragments.last() as DialogFragment).requireView().findViewById<RecyclerView>(R.id.rv_gift_wish)
            // Waiting for GONE first proves row 0 is bound and shows the wish as open, so the
            // VISIBLE wait below can only pass because of the gift.
            waitFor { gifts.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_completed)?.visibility == View.GONE }

            val helper = backend.state.login("operation-live-helper-${System.nanoTime()}")
            // One of gift 1 to the wisher in room wisher.uid, which matches the wish set above.
            val gift = """{"giftId":1,"count":1,"toUids":[${wisher.uid}],"roomId":${wisher.uid}}"""
            // Posted to the backend with the helper's token, so the helper is never signed in to
            // the app and the dialog has to change from the backend's side alone.
            backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), helper.token, gift)
            waitFor { gifts.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_completed)?.visibility == View.VISIBLE }
        } finally {
            runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
        }
    }

    @Test
    fun anInviteeTakesTheInvitersPackageAndTheInvitersPageCountsIt() {
        val inviter = backend.state.login("operation-inviter-${System.nanoTime()}")
        val invitee = backend.state.login("operation-invitee-${System.nanoTime()}")
        backend.http.invites.invitedBy[invitee.uid] = inviter.uid
        TestBackend.signIn(invitee)
        val coins = backend.state.profiles.getValue(invitee.uid).coins
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/operation/torvaRelInvite/reward").withLong("extra_inviter_uid", inviter.uid).start()
        from.supportFragmentManager.executePendingTransactions()
        val dialog = from.supportFragmentManager.fragments.last() as DialogFragment
        dialog.requireView().findViewById<TextView>(R.id.tv_get_reward).performClick()
        // orEmpty turns an inviter with no records yet into an empty list, so the poll keeps
        // waiting instead of throwing.
        waitFor { backend.http.invites.records[inviter.uid].orEmpty().any { it.uid == invitee.uid } }
        assertEquals(coins + InviteApi.PACKAGE_COINS, backend.state.profiles.getValue(invitee.uid).coins)

        TestBackend.signIn(inviter)
        Router.build(from, "/operation/inviteReward").start()
        // Robolectric only records started activities, so the page is built here from the Intent
        // the route left.
        val page = Robolectric.buildActivity(InviteRewardActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The tips string is formatted with PACKAGES - 1 and PACKAGES. With 3 packages, for
        // example, it takes 2 and 3 after one claimed invite.
        val left = page.getString(R.string.operation_big_support_invite_tips, InviteApi.PACKAGES - 1, InviteApi.PACKAGES)
        waitFor { page.findViewById<TextView>(R.id.tv_tips).text.toString() == left }
    }

    @Test
    fun theSignInEntryShowsTheWeekAndSignsInTodayWithTheDaysReward() {
        val me = backend.state.login("operation-sign-in-entry-${System.nanoTime()}")
        TestBackend.signIn(me)
        val coins = backend.state.profiles.getValue(me.uid).coins
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/operation/sign_in_reward_entry").start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val days = host.findViewById<RecyclerView>(R.id.rv_reward)
        // The adapter may still be null before the first load, and that counts as zero items.
        waitFor { (days.adapter?.itemCount ?: 0) > 0 }
        val signIn = host.findViewById<TextView>(R.id.btn_sign_in)
        assertTrue(signIn.isEnabled)
        signIn.performClick()
        waitFor { !signIn.isEnabled }
        // Read only after the button disables, so the test relies on the coins already being
        // credited by then.
        val gained = backend.state.profiles.getValue(me.uid).coins - coins
        assertTrue(gained > 0)
        // The day's reward shows in its dialog.
        val entry = host.supportFragmentManager.fragments.single { it is SignInEntryFragment }
        // The reward dialog lives in the entry fragment's child fragment manager, not the host
        // activity's.
        waitFor { entry.childFragmentManager.fragments.any { it is SignRewardDialog } }
        val reward = (entry.childFragmentManager.fragments.single { it is SignRewardDialog } as DialogFragment).requireView()
        // The count must read as the plain decimal of gained, for example "30" for 30 coins.
        assertEquals("$gained", reward.findViewById<TextView>(R.id.tv_count).text.toString())
    }

    @Test
    fun aFramePreviewBuiltWithAnAnimationTypePlaysAsThatType() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PreviewDialogBuilder().setProductType(ProductTypeConstant.AvatarFrame.type).setDynamicUrl("http://localhost/frame.svga")
            .setAnimType(EffectAnimType.SVGA.type).build()!!.startPreview(from.supportFragmentManager)
        // Commits the pending show, so the dialog is in the fragment list when single() reads it.
        from.supportFragmentManager.executePendingTransactions()
        assertEquals(EffectAnimType.SVGA, from.supportFragmentManager.fragments.filterIsInstance<FramePreviewDialog>().single().animType)
    }
}
