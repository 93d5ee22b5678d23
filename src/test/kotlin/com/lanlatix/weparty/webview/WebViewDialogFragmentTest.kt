package com.lanlatix.weparty.webview

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.game.data.ProbabilityGameType
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import jsbridge.DefaultJSBridge
import webbridge.GameWebBridge
import com.lanlatix.weparty.webview.game.util.goGameByType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The half-screen web page ("/web/half_screen"): a lucky game opens in it, and a game closes it. */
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

    @Test
    fun anOfflineGameGetsTheGameBridgeAndItsExitOpClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebViewDialogFragmentBuilder()
            .setOfflineGameInfo(OfflineH5GameInfo(null, DecorType.MINI_SLOT.value, false, false))
            .build()!!.showUrl(activity.supportFragmentManager, "https://static-assets.example/slot", "tag_half_screen_game")
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull() }
        val page = dialog.requireView().findViewById<WeNextWebView>(R.id.web_view)
        assertTrue(shadowOf(page).getJavascriptInterface("cocos_bridge") is GameWebBridge)

        // The game's exit op (4) through its native method closes the page.
        (shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge)
            .callNative("""{"method":"ZalvoVoNativeMethod","data":{"op":4,"data":{}},"callback_method":"g1"}""")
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
