/*
 * Opens SendGiftPanelFragment through Router in a started host activity and sends a rose with a
 * balance set on the backend beforehand. With too few coins, the panel is expected to show the
 * wallet's not-enough text and the backend is expected to charge nothing.
 */
package com.lanlatix.weparty.gift

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The gift panel's sending part, opened by Router: a gift picked on its page and sent with too few
 * coins is refused and the panel says so (RoomGiftPanelFragmentTest sends one that goes through).
 */
@RunWith(RobolectricTestRunner::class)
class SendGiftPanelFragmentTest {

    /** Opens the panel by Router for [uid] holding [coins], picks the rose for [receiver] and sends it. */
    private fun sendARose(uid: Long, coins: Long, receiver: Long): TextView {
        // Set before the panel opens, so the panel's first balance load shows this amount.
        MoneyServer.backend.state.profiles[uid]!!.coins = coins
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        // navigate by class name starts a host activity; its intent is taken from the opener's
        // shadow and built on the next line.
        Router.navigate(opener, SendGiftPanelFragment::class.java.name).start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val panel = host.supportFragmentManager.fragments.filterIsInstance<SendGiftPanelFragment>().single()
        val coinsView = panel.requireView().findViewById<TextView>(R.id.gold_count)
        // Waits until the shown balance equals the coins set, so the rose is picked after the
        // wallet has loaded.
        MoneyServer.await { coinsView.text.toString().takeIf { it == "$coins" } }

        val gifts = panel.requireView().findViewById<RecyclerView>(R.id.rv_gifts)
        val rose = MoneyServer.await {
            // The list is measured and laid out on each poll so that rows filled later become
            // children.
            gifts.measure(0, 0); gifts.layout(0, 0, 720, 1000)
            (0 until gifts.childCount).map { gifts.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "rose" }
        }
        rose.performClick()
        // The receiver is chosen through the host's gift state instead of the panel's user list.
        GiftModule.observeGiftState(host)!!.selectUsers(setOf(receiver))
        panel.requireView().findViewById<TextView>(R.id.send_btn).performClick()
        // Returns the coin label so a caller can read the balance shown after the send.
        return coinsView
    }

    @Test
    fun aGiftSentWithTooFewCoinsSaysSo() {
        val state = MoneyServer.backend.state
        val receiver = state.login("panel-poor-receiver-${System.nanoTime()}").uid
        val uid = MoneyServer.signIn("panel-poor-sender-${System.nanoTime()}")
        // 5 coins is below the rose's price; in GiftRoutesTest a rose takes 10 coins.
        sendARose(uid, 5, receiver)

        val notEnough = RuntimeEnvironment.getApplication().getString(com.lanlatix.weparty.R.string.wallet_gold_coin_not_enough)
        // Waits for a toast that contains the not-enough string, since the toast may hold more
        // text.
        MoneyServer.await { ShadowToast.getTextOfLatestToast()?.takeIf { notEnough in it } }
        // The refusal leaves the backend balance at 5.
        assertEquals(5L, state.profiles[uid]!!.coins)
    }
}
