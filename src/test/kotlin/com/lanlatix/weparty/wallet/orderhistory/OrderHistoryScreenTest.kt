/*
 * Opens OrderHistoryActivity, either from the wallet's history button or directly, and checks the
 * texts its pages show. Each test makes a fresh signed-in user and creates one kind of entry in
 * the test backend: coin spending, gift income, a game-coin exchange or a red packet. It then
 * switches the ViewPager2 to the matching page and polls with MoneyServer.await until the expected
 * texts appear. The texts helper reads only TextViews that are shown, so a page that is not
 * visible cannot match.
 */
package com.lanlatix.weparty.wallet.orderhistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.lanlatix.weparty.R
import com.lanlatix.weparty.game.redpacket.viewmodel.RedPacketViewModel
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.MoneyServer
import com.lanlatix.weparty.wallet.WalletActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import platform.ApiResult

/** The order history as the wallet's history button opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreenTest {

    @Test
    fun theWalletsHistoryButtonOpensTheCoinsSpentAndTheGameCoinsGained() {
        val uid = MoneyServer.signIn("order-history-user-${System.nanoTime()}")
        // This records a spend of 120 coins with the reason "frame". Page 1 must later show
        // "frame" and "-120".
        MoneyServer.backend.state.profiles[uid]!!.changeCoins(-120, "frame")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()

        wallet.findViewById<View>(R.id.order_history_button).performClick()
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // For this new user, page 0 must show wallet_history_empty.
        MoneyServer.await { texts(history).takeIf { history.getString(R.string.wallet_history_empty) in it } }

        // Passing false switches the page without a smooth scroll, so the next wait sees page 1's
        // texts.
        history.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        MoneyServer.await { texts(history).takeIf { "frame" in it && "-120" in it } }
        assertTrue(history.getString(R.string.wallet_game_coins) in texts(history))
    }

    @Test
    fun theDiamondPageListsAGiftReceivedWithItsCount() {
        val uid = MoneyServer.signIn("order-history-income-user-${System.nanoTime()}")
        val sender = MoneyServer.backend.state.login("order-history-income-sender-${System.nanoTime()}").uid
        MoneyServer.backend.state.profiles[sender]!!.coins = 100
        MoneyServer.backend.state.sendGift(sender, uid, 1, 2)
        // Gift 1 with count 2 reaches this user as 20 diamonds, so the diamond page, index 3, must
        // show "+20" and "x2".
        MoneyServer.backend.http.giftApi.sent(sender, listOf(uid), 1, 2, 0)

        val history = page(3)
        MoneyServer.await { texts(history).takeIf { "+20" in it && "x2" in it } }
    }

    @Test
    fun theGameCoinPageListsTheGameCoinsAnExchangeGave() {
        val uid = MoneyServer.signIn("order-history-game-coins-user-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 1000
        // Calls the backend's wallet handler for coinToGameCoins/1 as this user, with a url that
        // has only a scheme and host. The game-coin page, index 2, must then show "+1000".
        MoneyServer.backend.http.wallet.answer(uid, "currency/coinToGameCoins/1", okhttp3.HttpUrl.Builder().scheme("http").host("localhost").build(), com.google.gson.JsonObject())

        val history = page(2)
        MoneyServer.await { texts(history).takeIf { "+1000" in it } }
    }

    @Test
    fun theCoinsSpentPageListsARedPacketSentInARoom() {
        val backend = MoneyServer.backend
        val uid = MoneyServer.signIn("order-history-red-packet-user-${System.nanoTime()}")
        backend.state.profiles[uid]!!.coins = 1000
        // join(uid, uid) puts the user in a room. The red packet is sent to that roomId, and leave
        // at the end takes the user back out.
        val roomId = backend.state.join(uid, uid)!!.roomId
        runBlocking { WalletModule.queryBalance(Currency.Coin) }

        // sendRedPacket(roomId, 300, 2) must succeed. After that, page 1 must list a "red packet"
        // entry of "-300".
        val sent = RedPacketViewModel().sendRedPacket(roomId, 300, 2)
        assertTrue(MoneyServer.await { sent.value } is ApiResult.Success)
        val history = page(1)
        MoneyServer.await { texts(history).takeIf { "red packet" in it && "-300" in it } }
        backend.state.leave(uid, roomId)
    }

    /** The order history opened on its page [index]. */
    private fun page(index: Int) = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get().also {
        // Switching without a smooth scroll lets texts() see the chosen page once it is laid out.
        it.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
    }

    /**
     * Starts from the window's decor view so the whole screen is searched. isShown leaves out the
     * views of hidden pages.
     */
    private fun texts(activity: android.app.Activity) = generateSequence(listOf<View>(activity.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
}
