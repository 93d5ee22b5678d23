package com.lanlatix.frame.router

import com.lanlatix.weparty.webview.BSWebViewActivity
import com.lanlatix.weparty.webview.WebViewActivity
import com.lanlatix.weparty.webview.WebViewDialogFragment
import com.lanlatix.weparty.webview.WebFragment
import com.lanlatix.weparty.webview.longtermtask.BuyUserGiftDialog
import com.lanlatix.weparty.webview.longtermtask.DailyTaskCompletedDialog
import com.lanlatix.weparty.webview.longtermtask.SavingPotUnlockDialog

/**
 * Route table of the web part: the full-screen and half-screen web pages, the page inside a screen, the game page and the
 * dialogs of the games' long-term tasks.
 */
class RouterInit_module_web : IRouterInit {

    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(
        "/web/full_screen" to WebViewActivity::class.java,
        "/web/half_screen" to WebViewDialogFragment::class.java,
        "/web/fragment" to WebFragment::class.java,
        "/bs_web/full_screen" to BSWebViewActivity::class.java,
        "/web/daily_task_completed" to DailyTaskCompletedDialog::class.java,
        "/web/buy_user_gift" to BuyUserGiftDialog::class.java,
        "/web/saving_pot_unlock" to SavingPotUnlockDialog::class.java,
    )

    override fun getRoutes(): Map<String, Class<*>> {
        return routeMap
    }
}
