/*
 * Opens dialogs from the router by path and checks what they do. The daily task dialog's go button
 * starts WebViewActivity with the daily task URL, and the buy-user-gift dialog shows its reward's
 * coin total. The show helper builds a FragmentActivity, sets the arguments before showing the
 * dialog and idles the main looper, so the view exists when a test reads it.
 */
package com.lanlatix.weparty.webview.longtermtask

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import app.url.UrlConfig
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.game.data.RewardItem
import com.lanlatix.weparty.module.webview.data.BuyUserGiftNotify
import com.lanlatix.weparty.webview.WebViewActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The long-term task dialogs of the web route table. */
@RunWith(RobolectricTestRunner::class)
class LongTermTaskDialogsTest {

    private fun show(path: String, arguments: Bundle? = null): Pair<FragmentActivity, BaseDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // getFragment gives a nullable fragment; the cast and !! fail the test if the path has no
        // dialog.
        val dialog = (Router.RouterNavigator.getFragment(path) as BaseDialogFragment?)!!
        // Arguments are set before show, so the dialog can read them when it builds its view.
        dialog.arguments = arguments
        dialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun theDailyTaskDialogGoesToTheDailyTaskPage() {
        val (activity, dialog) = show("/web/daily_task_completed")
        dialog.requireView().findViewById<TextView>(R.id.tv_go).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity gives the intent the go button started, with the page URL in
        // extra_url.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        assertEquals(UrlConfig.dailyTaskUrl, next.getStringExtra("extra_url"))
    }

    @Test
    fun theBuyUserGiftDialogShowsTheCoinsOfItsReward() {
        val notify = BuyUserGiftNotify(7L, true, listOf(RewardItem(3, 50, null)))
        val (_, dialog) = show("/web/buy_user_gift", Bundle().apply { putParcelable("extra_buy_user_gift_notify", notify) })
        // RewardItem(3, 50, null) is expected to show as 150, the product of its first two values:
        // 3 × 50 = 150.
        assertEquals("150 lucky coins", dialog.requireView().findViewById<TextView>(R.id.tv_count).text.toString())
    }
}
