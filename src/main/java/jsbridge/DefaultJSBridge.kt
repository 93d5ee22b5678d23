/*
 * Receives a page's calls on callNative, moves each to the UI thread, and in handleMessage checks
 * the page's address, the method name, the registered handler and the handler's request type
 * before parsing the data and calling the handler. Handlers are kept in a map by action name,
 * filled by registerMethod. Every answer and broadcast goes through evaluate, which runs the
 * script at once when already on the UI thread and otherwise posts it. Rejections use the same
 * ResponseCallback as results, so a call without a callback id gets neither.
 */
package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.bridge.BridgeHandler
import cocos.bridge.CocosJSRequest
import com.google.gson.Gson
import com.lanlatix.weparty.webview.IWebView
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import com.lanlatix.weparty.webview.jsbridge.manager.JSBridgeManagerHolder
import org.json.JSONObject

/**
 * The bridge of the app's own pages. A page calls
 * `window.<bridgeName>.callNative('{"method":"getStatusBarHeight","data":{...},"callback_method":"cb1"}')`;
 * the handler registered under that method answers through
 * `window.onJsBridgeResponse('{"code":0,"msg":"","callbackId":"cb1","data":{...}}')`.
 * Only pages that the [JSBridgeManagerHolder]'s whitelist allows are answered.
 */
class DefaultJSBridge(private val webView: IWebView, override val bridgeName: String) : JSBridge {
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by getAction(); the cast lets handlers of any request and result type share one map,
     * with each handler's request type recovered per call by resolveRequestClass.
     */
    private val methodHandlers = HashMap<String, BridgeHandler<Any?, Any?>>()

    @Suppress("UNCHECKED_CAST")
    override fun <T, R> registerMethod(method: BridgeHandler<T, R>) {
        methodHandlers[method.getAction()] = method as BridgeHandler<Any?, Any?>
    }

    /** Called by the page, off the UI thread; the call is handled on the UI thread. */
    @JavascriptInterface
    fun callNative(message: String?) {
        mainHandler.post { handleMessage(message) }
    }

    fun handleMessage(message: String?) {
        val request = CocosJSRequest.parse(message)
        val callback = ResponseCallback(request.callbackMethod.orEmpty())
        // The web view's current URL is checked on every call; when the holder gives no manager,
        // the comparison with true fails and the call is refused.
        if (JSBridgeManagerHolder.get()?.isAllowed(webView.getUrl()) != true) {
            callback.rejectWithError(JSResponse.JSError.HOST_NOT_ALLOWED)
            return
        }
        if (request.methodName.isEmpty()) {
            callback.rejectWithError(JSResponse.JSError.REQUEST_METHOD_NAME_NULL)
            return
        }
        val handler = methodHandlers[request.methodName]
        if (handler == null) {
            callback.rejectWithError(JSResponse.JSError.CLIENT_NO_REGISTER_HANDLE_METHOD)
            return
        }
        val type = BridgeHandler.resolveRequestClass(handler)
        if (type == null) {
            callback.rejectWithError(JSResponse.JSError.CLIENT_HANDLE_REQUEST_DATA_TYPE_ERROR)
            return
        }
        // A method that takes Any takes whatever comes, even nothing.
        if (type == Any::class.java) {
            handler.handle(Any(), callback)
            return
        }
        val data = request.data
        // Absent or empty data, JSON that Gson cannot parse, and JSON null all end as null here
        // and are refused below; a String handler gets the raw text unparsed, so data abc reaches
        // it as abc.
        val req = if (data.isNullOrEmpty()) null else try {
            if (type == String::class.java) data else gson.fromJson(data, type)
        } catch (e: Exception) {
            null
        }
        if (req == null) {
            callback.rejectWithError(JSResponse.JSError.CLIENT_HANDLE_REQUEST_DATA_PARSE_ERROR)
            return
        }
        handler.handle(req, callback)
    }

    override fun dispatchEvent(data: String) {
        evaluate("javascript:window.onWebBroadcast && window.onWebBroadcast($data)")
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        // The message is turned into JSON and then quoted as a JS string literal, so the page's
        // notifyMessage receives text, not an object; the guard skips pages without that function.
        evaluate("javascript:window.notifyMessage && window.notifyMessage(${JSONObject.quote(gson.toJson(message))})")
    }

    private fun evaluate(script: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            mainHandler.post { webView.evaluateJavascript(script, null) }
        }
    }

    /** Answers the page's call [callbackId]; a call that gave none gets no answer. */
    inner class ResponseCallback(private val callbackId: String) : JsCallback<Any?> {
        override fun resolve(data: Any?) {
            send(JSResponse(callbackId = callbackId, data = data))
        }

        override fun reject(code: Int, error: String?) {
            send(JSResponse<Any?>(code, error.orEmpty(), callbackId))
        }

        private fun send(response: JSResponse<Any?>) {
            if (callbackId.isEmpty()) return
            evaluate("javascript:window.onJsBridgeResponse(${JSONObject.quote(gson.toJson(response))})")
        }
    }
}
