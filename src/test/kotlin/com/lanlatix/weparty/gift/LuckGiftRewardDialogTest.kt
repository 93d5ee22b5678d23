/*
 * Opens LuckGiftRewardDialog through Router with a BelriLorLotteryNotify parcelable, as the room
 * does for a winner. It checks that the reward text names the gift and the multiple won.
 */
package com.lanlatix.weparty.gift

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.gift.belrilor.dialog.LuckGiftRewardDialog
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A lucky gift's win, opened by Router as the room opens it for its winner: the gift and the multiple won. */
@RunWith(RobolectricTestRunner::class)
class LuckGiftRewardDialogTest {

    @Test
    fun theWinShowsTheGiftAndItsMultiple() {
        // The host activity holds an empty Fragment so the routed dialog has a fragment manager to
        // go into.
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        // The winner is built from JSON through Gson and carries only a uid and a name.
        val winner = Gson().fromJson("""{"uid":7,"name":"winner"}""", UserInfo::class.java)
        // lotteryRatio 50 is the multiple shown; the gift's price of 10 does not appear in the
        // text.
        val notify = BelriLorLotteryNotify(winner, GiftInfo(id = 1, price = 10, name = "clover"), lotteryRatio = 50)

        Router.build(activity, LuckGiftRewardDialog::class.java.name).withParcelable("extra_lucky_gift_reward", notify).start()
        // Runs Router's pending transaction so the dialog and its view exist before the lookup.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LuckGiftRewardDialog>().single()

        // The text combines the gift's name and the ratio.
        assertEquals("Your clover won 50 times its price!", dialog.requireView().findViewById<TextView>(R.id.tv_lucky_reward).text.toString())
    }
}
