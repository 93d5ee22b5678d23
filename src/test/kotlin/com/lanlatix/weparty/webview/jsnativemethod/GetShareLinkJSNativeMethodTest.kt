/*
 * Opens WebViewActivity on a page URL and sends getShareLink calls through the page's we_bridge,
 * reading replies from the shadow's last evaluated script. The first test waits for the reply and
 * checks that the share link's link and sd query parameters carry the deeplink and the text. The
 * second destroys the activity first and calls handleMessage directly, expecting the client error
 * code.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.webview.WeNextWebView
import com.lanlatix.weparty.webview.WebViewActivity
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import jsbridge.DefaultJSBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page asks for the share link of its deeplink and gets the share module's link to it. */
@RunWith(RobolectricTestRunner::class)
class GetShareLinkJSNativeMethodTest {

    @Test
    fun thePageGetsTheShareLinkOfItsDeeplink() {
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", "https://static-assets.example/invite")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WeNextWebView>(R.id.web_view)
        (shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge).callNative(
            """{"method":"getShareLink","data":{"source":"localShare","deeplink":"app://room?id=7","text":"Join us"},"callback_method":"s1"}""")
        val end = System.currentTimeMillis() + 30_000
        // Loops until the latest script mentions the callback id s1, idling the main looper
        // between checks, for up to 30 seconds.
        while (shadowOf(page).lastEvaluatedJavascript?.contains("s1") != true) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val script = shadowOf(page).lastEvaluatedJavascript
        // The onJsBridgeResponse argument is wrapped as a JSON value under r and read back as a
        // string, which turns the quoted reply into the {code, data} object.
        val answer = JSONObject(JSONObject("{\"r\":" + script.substringAfter("onJsBridgeResponse(").removeSuffix(")") + "}").getString("r"))
        assertEquals(0, answer.getInt("code"))
        // The share link is parsed as a URI so its query parameters can be compared one by one:
        // the deeplink comes back as link and the text as sd.
        val link = Uri.parse(answer.getJSONObject("data").getString("shareLink"))
        assertEquals("app://room?id=7", link.getQueryParameter("link"))
        assertEquals("Join us", link.getQueryParameter("sd"))
    }

    @Test
    fun aPageWhoseScreenIsGoneGetsTheClientError() {
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", "https://static-assets.example/invite")
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        val page = controller.get().findViewById<WeNextWebView>(R.id.web_view)
        val bridge = shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge
        // The activity goes through pause, stop and destroy before the call, so the method runs
        // after its screen is gone.
        controller.pause().stop().destroy()
        // The script is read right after this call with no wait, so the error reply must be
        // evaluated before handleMessage returns.
        bridge.handleMessage("""{"method":"getShareLink","data":{"source":"localShare","deeplink":"app://room?id=7"},"callback_method":"s2"}""")
        // orEmpty turns a missing script into an empty string, and the assertion below then shows
        // that script as its message.
        val script = shadowOf(page).lastEvaluatedJavascript.orEmpty()
        assertTrue(script, script.contains("s2"))
        val answer = JSONObject(JSONObject("{\"r\":" + script.substringAfter("onJsBridgeResponse(").removeSuffix(")") + "}").getString("r"))
        assertEquals(JSResponse.JSError.CLIENT_ERROR.code, answer.getInt("code"))
    }
}
