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
import org.robolectric.Shadows.shadowOf

/**
 * The gift panel's sending part, opened by Router: a gift picked on its page and sent to the
 * receiver the panel picked takes the coins from the sender and gives the receiver diamonds.
 */
@RunWith(RobolectricTestRunner::class)
class SendGiftPanelFragmentTest {

    @Test
    fun aGiftPickedOnThePageIsSentToThePickedReceiver() {
        val state = MoneyServer.backend.state
        val receiver = state.login("panel-receiver").uid
        val uid = MoneyServer.signIn("panel-sender")
        state.profiles[uid]!!.coins = 100
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.navigate(opener, SendGiftPanelFragment::class.java.name).start()
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val panel = host.supportFragmentManager.fragments.filterIsInstance<SendGiftPanelFragment>().single()
        val coins = panel.requireView().findViewById<TextView>(R.id.gold_count)
        MoneyServer.await { coins.text.toString().takeIf { it == "100" } }

        val gifts = panel.requireView().findViewById<RecyclerView>(R.id.rv_gifts)
        val rose = MoneyServer.await {
            gifts.measure(0, 0); gifts.layout(0, 0, 720, 1000)
            (0 until gifts.childCount).map { gifts.getChildAt(it) as TextView }.firstOrNull { it.text.startsWith("rose") }
        }
        rose.performClick()
        GiftModule.observeGiftState(host)!!.selectUsers(setOf(receiver))
        panel.requireView().findViewById<TextView>(R.id.send_btn).performClick()

        MoneyServer.await { coins.text.toString().takeIf { it == "90" } }
        assertEquals(90L, state.profiles[uid]!!.coins)
        assertEquals(10L, state.profiles[receiver]!!.diamonds)
    }
}
