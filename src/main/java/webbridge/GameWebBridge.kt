/*
 * Connects a game page running in a WebView with native code in both directions. Script calls into
 * callNativeMethod are handled on the UI thread. Each one either completes a pending
 * native-to-game call whose id matches its method name, or goes to a handler registered under that
 * name. The handler's answer returns through callGame. Native calls into the game go through
 * callGame or dispatchEvent, which run the page's callGameMethod. With a callback, callGame keeps
 * it in pendingCallbacks under a fresh id with a ten-second timeout task. notifyNativeMessage
 * instead runs window.notifyMessage.
 */
package webbridge

import android.webkit.JavascriptInterface
import androidx.annotation.UiThread
import app.bridge.BridgeHandler
import cocos.bridge.CocosJSRequest
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.game.GameDataSource
import com.lanlatix.frame.game.GameErrorCode
import com.lanlatix.frame.game.GameRequest
import com.lanlatix.frame.game.PendingCallback
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse.JSError
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import jsbridge.JsBridge
import jsbridge.JsCallback
import org.json.JSONObject
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage

class GameWebBridge(
    webView: WebViewHost,
    override val bridgeName: String,
    ) : BaseFrame<BaseListener>(), JsBridge {
    private val webView = webView

    /**
     * 唯一
     */
    private val idCounter = AtomicLong(System.currentTimeMillis())

    /**
     * 注册的方法
     */
    private val methodHandlers = HashMap<String, BridgeHandler<Any,Any>>()

    /**
     * Keyed by callback id. callGame adds entries; handleMessage or the timeout task removes them,
     * and whichever removes an entry first handles it.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, PendingCallback>()

    /**
     * WebView runs JavascriptInterface methods off the main thread, so the work moves to the UI
     * thread, where methodHandlers and the handlers are used.
     */
    @JavascriptInterface
    fun callNativeMethod(message: String) {
        runOnUiThread {
            handleMessage(message)
        }
    }

    @UiThread
    private fun handleMessage(message: String) {
        // methodName doubles as the pendingCallbacks key. If the counter stands at 1000, callGame
        // registers "1001", and a game message with methodName "1001" is taken as that call's
        // reply.
        val request = CocosJSRequest.parse(message)
        val pending = pendingCallbacks.remove(request.methodName)
        // With no pending entry the message is a call from the game. A missing callbackMethod
        // becomes "", so JsCallbackImpl later drops the response with a warning.
        if (pending != null) {
            // 回调消息处理
            handleCallbackResult(request, pending)
        } else {
            // 方法调用处理
            invokeHandler(request, JsCallbackImpl(request.callbackMethod ?: "", request.methodName))
        }
    }

    /**
     * The reply's data must parse to a JSON object whose "code" equals SUCCESS.code. The
     * callback's resolved type then picks the result. Any gets a fresh placeholder, Void gets
     * null, String gets the text of the nested "data" object, and other types are deserialized
     * from it.
     */
    private fun handleCallbackResult(
        request: CocosJSRequest,
        pending: PendingCallback,
    ) {
        // The timeout task goes to removeTask first, because the entry is already out of
        // pendingCallbacks and the callback is settled here.
        removeTask(pending.timeoutTask)

        val callback = pending.callback
        val data = request.data
        val jsonObject = data?.let { JsonUtils.toJsonObject(it) }
        if (jsonObject == null) {
            callback.reject(GameErrorCode.CALLBACK_DATA_NULL.code)
            return
        }
        val resultCode = jsonObject.optInt("code")
        if (resultCode != GameErrorCode.SUCCESS.code) {
            callback.reject(resultCode)
            return
        }
        val dataType = GameDataSource.resolver.resolveType(callback)
        if (dataType == null) {
            callback.reject(GameErrorCode.DATA_TYPE_ERROR.code)
            return
        }
        if (dataType == Any::class.java) {
            callback.onSuccess(Any())
            return
        }
        if (dataType == Void::class.java) {
            @Suppress("UNCHECKED_CAST")
            (callback as GameDataSource<Any?>).onSuccess(null)
            return
        }
        // optJSONObject returns null when "data" is missing or is not an object. A reply whose
        // "data" is a JSON string or array therefore ends in DATA_PARSE_ERROR, even for String
        // results.
        val newData = jsonObject.optJSONObject("data")?.toString()
        val result = if (newData.isNullOrEmpty()) null else when (dataType) {
            Void::class.java, Void::class.java -> null
            String::class.java -> newData
            else -> newData.fromJson(dataType)
        }
        if (result == null) {
            callback.reject(GameErrorCode.DATA_PARSE_ERROR.code)
            return
        }
        callback.onSuccess(result)
    }

    /**
     * Checks run in a fixed order: empty name, unregistered name, unresolved request type. Each
     * failure rejects with its own JSError. Any and Void handlers run without reading
     * request.data.
     */
    fun invokeHandler(request: CocosJSRequest, callback: JsCallbackImpl) {
        val action = request.methodName
        if (action.isEmpty()) {
            callback.rejectWithError(JSError.REQUEST_METHOD_NAME_NULL)
            return
        }
        val handler = methodHandlers[action]
        if (handler == null) {
            callback.rejectWithError(JSError.CLIENT_NO_REGISTER_HANDLE_METHOD)
            return
        }
        val requestDataType = BridgeHandler.resolveRequestClass(handler)
        if (requestDataType == null) {
            callback.rejectWithError(JSError.CLIENT_HANDLE_REQUEST_DATA_TYPE_ERROR)
            return
        }

        if (requestDataType == Any::class.java) {
            handler.handle(Any(), callback)
            return
        }
        if (requestDataType == Void::class.java) {
            @Suppress("UNCHECKED_CAST")
            (handler as BridgeHandler<Any?, Any>).handle(null, callback)
            return
        }

        // Unlike handleCallbackResult, the whole data string is the payload here, not a nested
        // "data" field.
        val requestData = request.data
        val data = if (requestData.isNullOrEmpty()) null else when (requestDataType) {
            Void::class.java, Void::class.java -> null
            String::class.java -> requestData
            else -> requestData.fromJson(requestDataType)
        }
        if (data == null) {
            callback.rejectWithError(JSError.CLIENT_HANDLE_REQUEST_DATA_PARSE_ERROR)
            return
        }

        handler.handle(data, callback)
    }

    /**
     * A detached WebView gets the script only logged, never run. Posting queues the evaluation
     * behind current UI work, even when the caller is already on the UI thread.
     */
    private fun evaluateJavascript(script: String) {
        val webView = webView.getWebView()
        if (!webView.isAttachedToWindow) {
            AppLogger.logErrorText("tag_cocos_web_call", "callJavascript, webview is null or invalid")
            return
        }
        webView.post {
            webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Keyed by getAction(), so registering a second handler for the same action replaces the
     * first.
     */
    @UiThread
    override fun <T, R> registerMethod(method: BridgeHandler<T, R>) {
        methodHandlers[method.getAction()] = method as BridgeHandler<Any,Any>
    }

    /**
     * The GameRequest carries a null callback id, so the game's reply is not awaited and nothing
     * enters pendingCallbacks. The request JSON is embedded as a string inside CallMessage, so the
     * payload is encoded twice.
     */
    override fun dispatchEvent(data: String) {
        val gameRequest = GameRequest<Any>(null, data)
        val gameRequestString = gameRequest.toJson()
        val callMessage = CallMessage("onWebBroadcast", gameRequestString)
        val callMessageString = callMessage.toJson()
        AppLogger.logInfoText(
            "tag_cocos_web_call", "onWebBroadcast, callGameMethod -> $callMessageString"
        )
        runOnUiThread {
            evaluateJavascript("javascript:callGameMethod($callMessageString)")
        }
    }

    /**
     * Ids come from incrementAndGet on a counter seeded with the current time in milliseconds, so
     * ids never repeat within one instance, even across threads.
     */
    private fun nextCallbackId(): String {
        return idCounter.incrementAndGet().toString()
    }

    /**
     * Without a callback no id is made and the call is fire-and-forget. A JSON result that is null
     * or empty rejects at once with DATA_TO_JSON_ERROR.
     */
    fun callGame(methodName: String, data: Any, callback: GameDataSource<Any>? = null) {
        AppLogger.logInfoText(
            "tag_cocos_web_call", "callGame start, methodName:$methodName data:$data"
        )
        val callbackId = if (callback != null) nextCallbackId() else null
        val dataJson = GameRequest<Any>(callbackId, data).toJson()
        if (dataJson.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_cocos_web_call", "callGame, data:$data to json is null")
            callback?.reject(GameErrorCode.DATA_TO_JSON_ERROR.code)
            return
        }
        if (callback != null) {
            // The task removes the entry itself. A reply arriving later finds no entry, and
            // handleMessage treats it as an ordinary call named by the id.
            val task = Runnable {
                AppLogger.logErrorText("tag_game_call_game", "callGame, data:$data callback timeout")
                pendingCallbacks.remove(callbackId!!)
                callback.reject(GameErrorCode.CALLBACK_TIMEOUT.code)
            }
            // The entry is stored before the script runs, so the game's reply cannot arrive before
            // its entry exists.
            pendingCallbacks[callbackId!!] = PendingCallback(callback, task)
            postDelayTask(task, 10 * 1000L)
        }
        val callMessage = CallMessage(methodName, dataJson)
        val callMessageString = callMessage.toJson()
        evaluateJavascript("javascript:callGameMethod($callMessageString)")
    }

    /**
     * This path calls WebViewHost.evaluateJavascript directly, skipping the attachment check in
     * the private helper.
     */
    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        val messageJson = message.toJson()
        if (messageJson.isNullOrEmpty()) {
            AppLogger.logErrorText(
                "tag_web_view_js_bridge", "notifyNativeMessage, message is empty"
            )
            return
        }
        // Quoted as a JS string literal so the message text cannot break out of it
        val evaluateJavaScript = "javascript:window.notifyMessage(${JSONObject.quote(messageJson)})"
        runOnUiThread {
            webView.evaluateJavascript(evaluateJavaScript, null)
        }
    }

    /**
     * Serialized as {"method":…,"data":…}; data holds already-serialized JSON text.
     */
    inner class CallMessage(
        @SerializedName("method") private val method: String,
        @SerializedName("data") private val data: String? = null
    )

    /**
     * Given to handlers for calls from the game. Replies go back through callGame with callbackId
     * as the method name and no callback, so they never wait for an answer.
     */
    inner class JsCallbackImpl(val callbackId: String, private val methodName: String?) :
        JsCallback<Any> {

        private fun sendResponseToJs(response: JSResponse<Any>) {
            if (callbackId.isEmpty()) {
                AppLogger.logWarnText(
                    "tag_web_view_js_bridge",
                    "sendResponseToJS, methodName:$methodName, response:$response, callbackId is empty"
                )
                return
            }
            runOnUiThread {
                this@GameWebBridge.callGame(callbackId, response)
            }
        }

        /**
         * A null error is sent as an empty msg, while the code is passed through unchanged.
         */
        override fun reject(code: Int, error: String?) {
            AppLogger.logErrorText(
                "tag_web_view_js_bridge",
                "reject, methodName:$methodName, callbackId:$callbackId, error:${error ?: ""}"
            )
            val response =
                JSResponse<Any>(
                    code = code,
                    msg = error ?: "",
                    callbackId = callbackId,
                )
            sendResponseToJs(response)
        }

        /**
         * Only callbackId and data are set, so code and msg keep JSResponse's defaults.
         */
        override fun resolve(data: Any) {
            val response =
                JSResponse(
                    callbackId = callbackId,
                    data = data
                )
            sendResponseToJs(response)
        }


        /**
         * Same as reject, but the code and message come from the predefined JSError.
         */
        override fun rejectWithError(error: JSError) {
            AppLogger.logErrorText(
                "tag_web_view_js_bridge",
                "reject, methodName:$methodName, callbackId:$callbackId, error:${error.message}"
            )
            val response =
                JSResponse<Any>(
                    code = error.code,
                    msg = error.message,
                    callbackId = callbackId,
                )
            sendResponseToJs(response)
        }
    }

}
