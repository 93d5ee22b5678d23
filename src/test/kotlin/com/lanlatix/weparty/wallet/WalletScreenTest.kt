package com.lanlatix.weparty.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
    fun theStoreWalletRouteShowsTheErrorRowWhileTheStoreRefusesToConnect() {
        MoneyServer.signIn("google-wallet-user-${System.nanoTime()}")
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/google_wallet").start()
        val wallet = Robolectric.buildActivity(GoogleWalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val texts = { generateSequence(listOf<View>(wallet.findViewById(R.id.rv_recharge_list))) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        MoneyServer.await { texts().takeIf { wallet.getString(R.string.common_net_error) in it } }
    }
}
