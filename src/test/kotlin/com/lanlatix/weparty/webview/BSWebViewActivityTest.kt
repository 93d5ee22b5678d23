/*
 * Starts BSWebViewActivity with an extra_url and uses Robolectric's web view shadow to check the
 * url it loaded and the script it ran. The test then presses back. Back must not finish the
 * activity but must show a CommonDialog. Clicking the last button in the dialog's last child group
 * must then finish it.
 */
package com.lanlatix.weparty.webview

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.webview.game.BSWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game page loads its url, tells the page the wallet to show, and asks before leaving. */
@RunWith(RobolectricTestRunner::class)
class BSWebViewActivityTest {

    @Test
    fun theGamePageLoadsTellsTheWalletAndLeavesOnlyWhenConfirmed() {
        val intent = Intent(App.instance, BSWebViewActivity::class.java).putExtra("extra_url", "https://static-assets.example/game")
        val controller = Robolectric.buildActivity(BSWebViewActivity::class.java, intent).setup()
        val activity = controller.get()
        val page = activity.findViewById<BSWebView>(R.id.web_view)
        // Idling the main looper lets posted work run before the loaded url and the evaluated
        // script are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/game"))
        // With any "javascript:" prefix removed, the script must be a call to walletUpdate with
        // the signed-in uid.
        assertEquals("walletUpdate(${AccountModule.getUid()})", shadowOf(page).lastEvaluatedJavascript.removePrefix("javascript:"))
        assertTrue(BSWebViewActivity.isActive())

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        // The test expects the dialog's buttons in the last child of its root view, with the
        // confirming button last among them.
        val buttons = (dialog.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) as ViewGroup }
        buttons.getChildAt(buttons.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
