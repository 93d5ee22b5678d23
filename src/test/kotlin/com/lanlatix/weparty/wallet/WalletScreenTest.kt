/*
 * Drives the wallet screens through Router, as the app would. Each test signs a fresh user into
 * the test backend, sets that user's balance in the backend state, and navigates from a plain
 * FragmentActivity. It then builds the target activity from the intent that Robolectric recorded.
 * Balances and packages arrive asynchronously, so on-screen values are read by polling with
 * MoneyServer.await, which idles the main looper between reads. The texts helper walks the whole
 * view tree, so labels are found without knowing the item layouts.
 */
package com.lanlatix.weparty.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.wallet.manager.WalletManager
import com.lanlatix.weparty.wallet.manager.walletManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.TestBackend

/** The wallet screens as the router opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    @Test
    fun theWalletRouteShowsTheSignedInUsersCoins() {
        // The nanoTime suffix makes a new account on each run, because the backend and the
        // managers are shared by all the money tests.
        val uid = MoneyServer.signIn("wallet-screen-user-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 2468
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/wallet").start()
        // Under Robolectric the navigation only records the intent, so the wallet activity is
        // built from that intent and receives its extras.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // ifEmpty { null } keeps await polling while the view exists but has no text yet. The 2468
        // coins set above must then appear as plain digits.
        assertEquals("2468", MoneyServer.await { wallet.findViewById<TextView>(R.id.tv_my_coin_count)?.text?.toString()?.ifEmpty { null } })
    }

    @Test
    fun theWalletRouteListsTheRechargePackagesAndABuyIsAnsweredUnpaidWithNoCoinsAdded() {
        val uid = MoneyServer.signIn("wallet-recharge-user-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 1357
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/wallet").start()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.rv_recharge_list)
        // Before any row is clicked, this waits for the package amounts, with 1300 shown as
        // "1,300", and for a price label that starts with "0.99 ".
        MoneyServer.await { texts(list).takeIf { it.containsAll(listOf("100", "600", "1,300")) && it.any { price -> price.startsWith("0.99 ") } } }
        // Clicking the first row's price starts a buy. The buy must end in the wallet_buy_fail
        // toast, and the 1357 coins must stay the same in the backend and on screen.
        list.getChildAt(0).findViewById<View>(R.id.tv_price).performClick()
        MoneyServer.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == wallet.getString(R.string.wallet_buy_fail) } }
        assertEquals(1357L, MoneyServer.backend.state.profiles[uid]!!.coins)
        assertEquals("1357", wallet.findViewById<TextView>(R.id.tv_my_coin_count).text.toString())
    }

    @Test
    fun theStoreWalletRouteListsTheRechargePackages() {
        MoneyServer.signIn("google-wallet-user-${System.nanoTime()}")
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The store wallet route opens GoogleWalletActivity, which must list the same coin
        // amounts.
        Router.navigate(from, "/google_wallet").start()
        val wallet = Robolectric.buildActivity(GoogleWalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        MoneyServer.await { texts(wallet.findViewById(R.id.rv_recharge_list)).takeIf { it.containsAll(listOf("100", "600", "1,300")) } }
    }

    @Test
    fun theShownDiamondsRiseWhenAnotherUsersGiftReachesTheUser() {
        val run = System.nanoTime()
        // This user is logged in through the backend state and handed to TestBackend.connect, not
        // through MoneyServer.signIn like the other tests.
        val me = MoneyServer.backend.state.login("wallet-live-me-$run")
        TestBackend.connect(me)
        // The wallet manager, made by the run's first app, hears this app's socket too.
        (walletManager as WalletManager).currencyNotifyListener.let { App.instance.networkService.run { unSubscribe(it); subscribe(it) } }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The wait below needs the diamond count to read "0" first, so a later change can only
        // come from the gift.
        Router.build(from, "/wallet").withInt("extra_tab", 1).start()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        MoneyServer.await { wallet.findViewById<TextView>(R.id.tv_my_diamond_count)?.takeIf { it.text.toString() == "0" } }

        val sender = MoneyServer.backend.state.login("wallet-live-sender-$run")
        // Gift 1 with count 2 is sent to this user. In these tests that arrives as 20 diamonds,
        // the figure the last wait expects.
        val gift = """{"giftId":1,"count":2,"toUids":[${me.uid}],"roomId":0}"""
        // The request goes straight to the backend's HTTP handler with the sender's token, so the
        // app makes no call for it and the open screen must pick up the change by itself.
        MoneyServer.backend.http.answer("POST", "gift/send", "http://localhost/api/gift/send".toHttpUrl(), sender.token, gift)
        MoneyServer.await { wallet.findViewById<TextView>(R.id.tv_my_diamond_count).takeIf { it.text.toString() == "20" } }
    }

    /**
     * Walks the tree breadth-first: each step maps one level of views to all their children and
     * stops at the first empty level. Flattening then gives every TextView's text in level order.
     */
    private fun texts(root: View) = generateSequence(listOf(root)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
}
