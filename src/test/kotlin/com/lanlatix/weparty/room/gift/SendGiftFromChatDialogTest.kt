/*
 * Checks that the "/room/sendGiftFromChatDialog" route, given a receiver and gift 1, shows that
 * gift's name and, on send, moves value from the signed-in sender to the receiver. The sender
 * starts with 100 coins and holds 90 after sending, while the receiver gains 10 diamonds.
 */
package com.lanlatix.weparty.room.gift

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The room chat's say-hi gift: opened by Router, it shows the gift and sends it, the sender paying. */
@RunWith(RobolectricTestRunner::class)
class SendGiftFromChatDialogTest {

    @Test
    fun theSayHiGiftIsSentToTheUserItGreets() {
        val state = MoneyServer.backend.state
        val receiver = state.login("say-hi-receiver-${System.nanoTime()}").uid
        val uid = MoneyServer.signIn("say-hi-sender-${System.nanoTime()}")
        // Coins are set directly on the backend's profile so that the sender can afford the gift.
        state.profiles[uid]!!.coins = 100
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        Router.build(activity, "/room/sendGiftFromChatDialog")
            .withLong("extra_to_uid", receiver).withLong("extra_gift_id", 1L).start()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SendGiftFromChatDialog>().single()
        val name = dialog.requireView().findViewById<TextView>(R.id.tv_gift_name)
        // The name arrives asynchronously, so the test polls until the view is no longer blank
        // before it compares the text.
        MoneyServer.await { name.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("rose", name.text.toString())
        dialog.requireView().findViewById<TextView>(R.id.tv_send).performClick()

        // Waits until the dialog is being removed or is already detached; the balances are checked
        // only after that point.
        MoneyServer.await { true.takeIf { dialog.isRemoving || !dialog.isAdded } }
        assertEquals(90L, state.profiles[uid]!!.coins)
        assertEquals(10L, state.profiles[receiver]!!.diamonds)
    }
}
