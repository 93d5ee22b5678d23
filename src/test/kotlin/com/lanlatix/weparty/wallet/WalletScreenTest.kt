package com.lanlatix.weparty.wallet

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet screen as the router opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    @Test
    fun theWalletRouteShowsTheSignedInUsersCoins() {
        val uid = MoneyServer.signIn("wallet-screen-user")
        MoneyServer.backend.state.profiles[uid]!!.coins = 2468
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/wallet").start()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        assertEquals("2468", MoneyServer.await { wallet.findViewById<TextView>(R.id.tv_my_coin_count)?.text?.toString()?.ifEmpty { null } })
    }
}
