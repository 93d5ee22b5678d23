package com.lanlatix.weparty.room.gift

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.viewmodel.GiftViewModel
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The room's gift panel, opened by Router by its class name for a user ("extra_uid", as the
 * member card opens it): the user is its one receiver, picked for the send panel; the close area
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftPanelFragmentTest {

    @Test
    fun thePanelPicksItsUserAndCloses() {
        val state = MoneyServer.backend.state
        val receiver = state.login("room-panel-receiver").uid
        MoneyServer.signIn("room-panel-sender")
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        Router.navigate(activity, RoomGiftPanelFragment::class.java.name).withLong("extra_uid", receiver).start()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<RoomGiftPanelFragment>().single()
        assertTrue(panel.dialog!!.isShowing)
        assertEquals(receiver, panel.uid)
        val root = panel.requireView()
        val receivers = root.findViewById<RecyclerView>(R.id.recycler_view)
        MoneyServer.await { receivers.adapter?.itemCount?.takeIf { it == 1 } }

        // The picked receiver is the gift state's, where the send panel reads it.
        assertEquals(setOf(receiver), (GiftModule.getGiftViewModel(activity) as GiftViewModel).selectedUids)

        root.findViewById<android.view.View>(R.id.close_view).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.none { it is RoomGiftPanelFragment })
    }
}
