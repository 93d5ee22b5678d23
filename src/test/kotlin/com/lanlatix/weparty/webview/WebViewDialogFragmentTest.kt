package com.lanlatix.weparty.webview

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.data.ProbabilityGameType
import com.lanlatix.weparty.webview.game.util.goGameByType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A lucky game opens in the half-screen web page ("/web/half_screen"), which its page closes. */
@RunWith(RobolectricTestRunner::class)
class WebViewDialogFragmentTest {

    @Test
    fun aLuckyGameOpensInTheHalfScreenPageAndThePageClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        goGameByType(ProbabilityGameType.LUCKY_JACKPOT_GAME.type)
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull() }
        val page = dialog.requireView().findViewById<WeNextWebView>(R.id.web_view)
        assertTrue(shadowOf(page).lastLoadedUrl.contains("h5-slot"))

        // The page methods reach the dialog as their host: closing the page dismisses it.
        page.getWebViewCallback()!!.closeWebView()
        waitFor { if (activity.supportFragmentManager.fragments.none { it is WebViewDialogFragment }) true else null }
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
