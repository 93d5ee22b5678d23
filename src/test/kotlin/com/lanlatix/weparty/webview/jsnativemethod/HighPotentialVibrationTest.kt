/*
 * Signs in a fresh user, opens WebViewActivity and uses the page's we_bridge to read the
 * high-potential vibration flag, flip it and read it again. The local call helper sends one bridge
 * request, waits for the reply with its callback id, requires code 0 and returns data.open. Every
 * check compares against the first read, so the test holds whichever way the flag starts.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.content.Intent
import android.os.Looper
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.webview.WeNextWebView
import com.lanlatix.weparty.webview.WebViewActivity
import jsbridge.DefaultJSBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** A page turns the user's high-potential vibration prompt over and reads it back. */
@RunWith(RobolectricTestRunner::class)
class HighPotentialVibrationTest {

    @Test
    fun thePageSwitchesTheVibrationPromptAndReadsItBack() {
        TestBackend.signIn(TestBackend.backend.state.login("vibration-user-${System.nanoTime()}"))
        val intent = Intent(App.instance, WebViewActivity::class.java).putExtra("extra_url", "https://static-assets.example/setting")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WeNextWebView>(R.id.web_view)
        val bridge = shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge

        fun call(method: String, id: String): Boolean {
            // No data field is sent; these methods get only a method name and a callback id.
            bridge.callNative("""{"method":"$method","callback_method":"$id"}""")
            val end = System.currentTimeMillis() + 30_000
            // Each call has its own id (v1, v2, v3), so the wait can't stop on the previous call's
            // reply.
            while (shadowOf(page).lastEvaluatedJavascript?.contains(id) != true) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val script = shadowOf(page).lastEvaluatedJavascript
            val answer = JSONObject(JSONObject("{\"r\":" + script.substringAfter("onJsBridgeResponse(").removeSuffix(")") + "}").getString("r"))
            assertEquals(0, answer.getInt("code"))
            return answer.getJSONObject("data").getBoolean("open")
        }

        val before = call("isHighPotentialVibrationOpen", "v1")
        // The switch reply must carry the new state, and the next read must agree: for example,
        // false before gives true from both.
        assertEquals(!before, call("switchHighPotentialVibration", "v2"))
        assertEquals(!before, call("isHighPotentialVibrationOpen", "v3"))
    }
}
