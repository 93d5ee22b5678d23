package com.lanlatix.weparty.wallet.orderhistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.lanlatix.weparty.R
import com.lanlatix.weparty.wallet.MoneyServer
import com.lanlatix.weparty.wallet.WalletActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order history as the wallet's history button opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreenTest {

    @Test
    fun theWalletsHistoryButtonOpensTheCoinsSpentAndTheGameCoinsGained() {
        val uid = MoneyServer.signIn("order-history-user")
        MoneyServer.backend.state.profiles[uid]!!.changeCoins(-120, "frame")
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()

        wallet.findViewById<View>(R.id.order_history_button).performClick()
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val texts = { generateSequence(listOf<View>(history.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        MoneyServer.await { texts().takeIf { history.getString(R.string.wallet_history_empty) in it } }

        history.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        MoneyServer.await { texts().takeIf { "frame" in it && "-120" in it } }
        assertTrue(history.getString(R.string.wallet_game_coins) in texts())
    }
}
