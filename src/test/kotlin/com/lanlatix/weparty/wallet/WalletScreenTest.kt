package com.lanlatix.weparty.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The wallet screens as the router opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    @Test
    fun theWalletRouteShowsTheSignedInUsersCoins() {
        val uid = MoneyServer.signIn("wallet-screen-user-${System.nanoTime()}")
        MoneyServer.backend.state.profiles[uid]!!.coins = 2468
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/wallet").start()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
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
        MoneyServer.await { texts(list).takeIf { it.containsAll(listOf("100", "600", "1,300")) && it.any { price -> price.startsWith("0.99 ") } } }
        list.getChildAt(0).findViewById<View>(R.id.tv_price).performClick()
        MoneyServer.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == wallet.getString(R.string.wallet_buy_fail) } }
        assertEquals(1357L, MoneyServer.backend.state.profiles[uid]!!.coins)
        assertEquals("1357", wallet.findViewById<TextView>(R.id.tv_my_coin_count).text.toString())
    }

    @Test
    fun theStoreWalletRouteListsTheRechargePackages() {
        MoneyServer.signIn("google-wallet-user-${System.nanoTime()}")
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/google_wallet").start()
        val wallet = Robolectric.buildActivity(GoogleWalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        MoneyServer.await { texts(wallet.findViewById(R.id.rv_recharge_list)).takeIf { it.containsAll(listOf("100", "600", "1,300")) } }
    }

    private fun texts(root: View) = generateSequence(listOf(root)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
        .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
}
