/*
 * Runs WebViewActivity and WebHostWhitelist under Robolectric. The first test calls the page's
 * we_bridge interface directly with JSON messages that name a method, data and a callback_method.
 * It idles the main looper after each one so the activity can react. The second test signs in and
 * puts a new host into the server's global config for the JS host whitelist. It then polls until a
 * whitelist made before that change allows the page.
 */
package com.lanlatix.weparty.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import jsbridge.DefaultJSBridge
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/**
 * The full-screen web page loads its url, and the page drives the screen through `we_bridge`; the
 * pages' host whitelist takes in the hosts that the server's config names later.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun thePageSetsTheScreenTitleAndClosesTheScreenThroughTheBridge() {
        val url = "https://static-assets.example/daily-task"
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WeNextWebView>(R.id.web_view)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/daily-task"))

        // This is the object the activity registered under we_bridge, and callNative is the entry
        // a page's script would call.
        val bridge = shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge
        bridge.callNative("""{"method":"setTitle","data":{"title":"Daily tasks"},"callback_method":"t1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val topBar = activity.findViewById<CommonTopBar>(R.id.top_bar)
        assertTrue((0 until topBar.childCount).map { topBar.getChildAt(it) }
            .filterIsInstance<TextView>().any { it.text.toString() == "Daily tasks" })

        bridge.callNative("""{"method":"closeWebView","callback_method":"t2"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHostTheServerWhitelistsAfterTheWhitelistIsMadeIsAllowed() {
        val type = GlobalConfigType.GLOBAL_JS_HOST_WHITELIST
        // The nanoTime in the host keeps it out of any whitelist saved by earlier tests or runs.
        val page = "https://news-${System.nanoTime()}.example/daily-task"
        TestBackend.signIn(TestBackend.backend.state.login("web-whitelist-${System.nanoTime()}"))
        // The saved host set is restored in finally, together with the config entry, so later
        // tests start from the same whitelist.
        val savedHosts = JSBridgePrefs.whiteHostSet
        val whitelist = WebHostWhitelist()
        try {
            assertFalse(whitelist.isAllowed(page))
            // The config value is a JSON array string that holds the page's host.
            TestBackend.backend.http.operation.globalConfigs[type.value] = listOf("[\"${Uri.parse(page).host}\"]")
            // The config manager's answer is awaited, so the new entry is in place before polling
            // starts.
            TestBackend.await(globalConfigManager.observeConfigList(true, type))
            val end = System.currentTimeMillis() + 30_000
            // The whitelist may only learn of the change through work on the main looper. The loop
            // therefore idles it and retries every 20 ms, for up to 30 seconds.
            while (!whitelist.isAllowed(page)) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            // The listener is removed, the saved hosts are put back and the config entry is
            // dropped. The config is then loaded again, so no later test sees the extra host.
            globalConfigManager.removeConfigListener(type, whitelist)
            JSBridgePrefs.whiteHostSet = savedHosts
            TestBackend.backend.http.operation.globalConfigs.remove(type.value)
            TestBackend.await(globalConfigManager.observeConfigList(true, type))
        }
    }
}
