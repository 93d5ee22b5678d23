/*
 * Loads pages into a BaseWebView subclass and sends messages through the DefaultJSBridge it
 * registers as "we_bridge". The replies are decoded from the JavaScript the bridge evaluates.
 * setUp installs a manager whose whitelist allows only URLs under one prefix. The tests cover
 * method lookup by name, the callback id, the unknown-method code, a key-value round trip and
 * refusal of a page outside the list.
 */
package jsbridge

import android.app.Application
import android.content.Context
import android.os.Looper
import app.blocklist.Blocklist
import app.bridge.KvStorageGetHandler
import app.bridge.KvStorageSetHandler
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.webview.BaseWebView
import com.lanlatix.weparty.webview.jsbridge.manager.JSBridgeManager
import com.lanlatix.weparty.webview.jsbridge.manager.JSBridgeManagerConfig
import com.lanlatix.weparty.webview.jsbridge.manager.JSBridgeManagerHolder
import com.lanlatix.weparty.webview.jsnativemethod.GetStatusBarHeightJsHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultJSBridgeTest {

    /** A web view whose page reaches the app through the "we_bridge" bridge, as the app's pages do. */
    class PageView(context: Context) : BaseWebView(context) {
        /**
         * Under this name the bridge is later looked up through the shadow's JavaScript
         * interfaces.
         */
        override fun createJsBridge(): JSBridge = DefaultJSBridge(this, "we_bridge")

        /**
         * Only these three handlers exist, so any other method name in a message is unknown to the
         * bridge.
         */
        override fun registerNativeMethods(jsBridge: JSBridge) {
            jsBridge.registerMethod(GetStatusBarHeightJsHandler())
            jsBridge.registerMethod(KvStorageSetHandler())
            jsBridge.registerMethod(KvStorageGetHandler())
        }
    }

    private lateinit var page: PageView
    private lateinit var bridge: DefaultJSBridge

    @Before
    fun setUp() {
        // AppUtil has the application before any view or handler is made.
        AppUtil.setApp(RuntimeEnvironment.getApplication())
        // isAllowed passes only URLs under the test prefix and isBlocked passes everything, so
        // refusal in these tests comes from the allow rule alone.
        JSBridgeManagerHolder.setProvider {
            JSBridgeManager(object : JSBridgeManagerConfig {
                override fun createHostWhitelist() = object : Blocklist {
                    override fun isBlocked(url: String) = false
                    override fun addAll(hosts: List<String>) {}
                    override fun isAllowed(url: String) = url.startsWith("https://trusted.example/")
                }
            })
        }
        page = PageView(RuntimeEnvironment.getApplication())
        bridge = shadowOf(page).getJavascriptInterface("we_bridge") as DefaultJSBridge
    }

    /**
     * Loading the URL sets the page's current address, which is the URL the bridge is asked about
     * in these tests. Each call is answered by evaluating onJsBridgeResponse with a JSON string
     * literal. Wrapping that literal as the value of "r" lets the JSON parser unescape it, and it
     * is then parsed as an object. For example, a script argument of "{\"code\":0}" gives
     * {"code":0}.
     */
    private fun call(url: String, message: String): JSONObject {
        page.loadUrl(url)
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        bridge.callNative(message)
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(page).lastEvaluatedJavascript
        return JSONObject(JSONObject("{\"r\":" + script.substringAfter("onJsBridgeResponse(").removeSuffix(")") + "}").getString("r"))
    }

    @Test
    fun aPageCallReachesItsHandlerByMethodNameAndIsAnswered() {
        val answer = call("https://trusted.example/a", """{"method":"getStatusBarHeight","callback_method":"cb1"}""")
        // Code 0 marks success, and callbackId echoes the message's callback_method.
        assertEquals(0, answer.getInt("code"))
        assertEquals("cb1", answer.getString("callbackId"))
        assertEquals(true, answer.getJSONObject("data").has("height"))

        val unknown = call("https://trusted.example/a", """{"method":"noSuchMethod","callback_method":"cb2"}""")
        // An unregistered method name is answered with -3.
        assertEquals(-3, unknown.getInt("code"))
    }

    @Test
    fun aPageKeepsAValueInTheKeyValueStorageAndReadsItBack() {
        val before = call("https://trusted.example/a", """{"method":"KVStorageGet","data":{"key":"k","defaultValue":"none"},"callback_method":"g1"}""")
        assertEquals("none", before.getString("data"))
        // The set message has no callback_method, so it is sent directly and the test idles,
        // rather than decoding a reply through call().
        page.loadUrl("https://trusted.example/a")
        bridge.callNative("""{"method":"KVStorageSet","data":{"key":"k","value":"v1"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // This read gives no defaultValue, so "v1" can only come from the stored value.
        val after = call("https://trusted.example/a", """{"method":"KVStorageGet","data":{"key":"k"},"callback_method":"g2"}""")
        assertEquals("v1", after.getString("data"))
    }

    @Test
    fun aPageOutsideTheWhitelistIsRefused() {
        val answer = call("https://other.example/a", """{"method":"getStatusBarHeight","callback_method":"cb3"}""")
        // The same known method from a URL outside the allowed prefix is answered with -6.
        assertEquals(-6, answer.getInt("code"))
    }
}
