/*
 * Connects a game page in a web view to native code. JavaScript calls the @JavascriptInterface
 * methods to fetch a room's launch config, open the wallet or close the view. Native code sends
 * messages back by evaluating script on the UI thread. getConfig reads a callback name from JSON,
 * fetches the config in the host's lifecycle scope, and calls that callback with the config. Host
 * actions go through the web view callback and are skipped when it is absent.
 */
package com.lanlatix.weparty.webview.game

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.bridge.BridgeHandler
import app.game.api.GameConfigApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.weparty.App
import com.lanlatix.weparty.webview.WebViewHost
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import platform.ApiResult
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import jsbridge.JsBridge

class BSJSBridge(private val webView: WebViewHost, private val roomId: Long) : JsBridge {

    /**
     * This subclass captures JsCallbackParams as a concrete Type for Gson.
     */
    class BSConfigTypeToken: TypeToken<JsCallbackParams>()

    private val bsHttpService: GameConfigApi by lazy {
        App.instance.networkService.getService(GameConfigApi::class.java)
    }

    override val bridgeName: String
        get() = "NativeBridge"

    override fun <T, R> registerMethod(method: BridgeHandler<T, R>) {
        // nothing happen
    }

    override fun dispatchEvent(data: String) {
        evaluateScript("javascript:onWebBroadcast($data)")
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        // Builds a call such as msg "onGift" with payload {"a":1} giving onGift({"a":1}), so msg
        // must name a function the page exposes.
        dispatchScript("${message.msg}(${message.payload.toJson()})")
    }

    private fun evaluateScript(script: String) {
        // evaluateJavascript must run on the UI thread, but the JavascriptInterface methods are
        // invoked on a background thread.
        runOnUiThread {
            webView.evaluateJavascript(script, null)
        }
    }


    private fun dispatchScript(script: String) {
        evaluateScript(script)
    }

    @JavascriptInterface
    fun getConfig(params: String) {
        val bsParams = try {
            val type = BSConfigTypeToken().type
            gson.fromJson<JsCallbackParams>(params, type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        // Malformed JSON becomes null, and the call is dropped with no reply to the page.
        bsParams ?: return
        // Without a host callback or lifecycle owner there is no scope and nothing is fetched.
        // lifecycleScope cancels the fetch when the owner is destroyed.
        val scope = webView.getWebViewCallback()?.getLifeCycleOwner()?.lifecycleScope ?: return
        scope.launch {
            // A roomId of 0 skips the request, and the page gets no callback.
            if (roomId == 0L) {
                return@launch
            }
            val result = getBSConfig(roomId)
            if (result is ApiResult.Success) {
                // The JSON is wrapped in single quotes, so the callback receives a string to parse
                // rather than an object.
                dispatchScript("${bsParams.jsCallback}('${result.value.toJson()}')")
            } else if (result is ApiResult.Failure) {

            }
        }
    }

    @JavascriptInterface
    fun gameRecharge(params: String) {
        runOnUiThread {
            openWalletPage()
        }
    }

    @JavascriptInterface
    fun destroy(params: String) {
        runOnUiThread {
            closeWebView()
        }
    }

    @JavascriptInterface
    fun gameLoaded(params: String) {
    }

    private fun closeWebView() {
        webView.getWebViewCallback()?.closeWebView()
    }

    private fun openWalletPage() {
        val activity = webView.getWebViewCallback()?.getActivity() ?: return
        Router.navigate(activity, "/wallet").start()
    }

    /**
     * A successful response with null data becomes a Failure with CommonDataNullError. Failures
     * from the service are returned unchanged.
     */
    suspend fun getBSConfig(roomId: Long): ApiResult<GameLaunchConfig> {
        val result = bsHttpService.getBsConfig(roomId)
        return when (result) {
            is ApiResult.Success -> {
                val data = result.value.data
                data.let {
                    if (it == null) {
                        ApiResult.Failure(CommonDataNullError())
                    } else {
                        ApiResult.Success<GameLaunchConfig>(it)
                    }
                }
            }
            is ApiResult.Failure -> result
        }
    }
}
