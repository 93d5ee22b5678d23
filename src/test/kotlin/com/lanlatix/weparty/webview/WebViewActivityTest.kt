package com.lanlatix.weparty.webview

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.CommonTopBar
import jsbridge.DefaultJSBridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen web page loads its url, and the page drives the screen through `we_bridge`. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun thePageSetsTheScreenTitleAndClosesTheScreenThroughTheBridge() {
        val url = "https://static-assets.example/daily-task"
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WeNextWebView>(R.id.web_view)
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/daily-task"))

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
}
