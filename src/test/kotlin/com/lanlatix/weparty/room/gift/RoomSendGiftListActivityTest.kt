/*
 * Checks that the "/room/send_gift_list" route starts RoomSendGiftListActivity, and that the page,
 * once created, holds a single SendGiftPanelFragment.
 */
package com.lanlatix.weparty.room.gift

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.SendGiftPanelFragment
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's gift list page, opened by Router: it shows the gift panel's sending part. */
@RunWith(RobolectricTestRunner::class)
class RoomSendGiftListActivityTest {

    @Test
    fun thePageShowsTheGiftPanel() {
        // A user is signed in first, and the nanoTime suffix keeps the account name unique on each
        // run.
        MoneyServer.signIn("gift-list-viewer-${System.nanoTime()}")
        val opener = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()

        Router.build(opener, "/room/send_gift_list").start()
        // Robolectric records the started intent instead of launching it, so the page is built by
        // hand from that intent below.
        val started = shadowOf(opener).nextStartedActivity
        assertEquals(RoomSendGiftListActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(RoomSendGiftListActivity::class.java, started).setup().get()

        // single() fails unless there is exactly one fragment, so no other fragment may sit beside
        // the panel.
        assertTrue(page.supportFragmentManager.fragments.single() is SendGiftPanelFragment)
    }
}
