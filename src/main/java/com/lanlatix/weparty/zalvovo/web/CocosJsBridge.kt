/*
 * Connects a Cocos game running in a WebView with native code in both directions. Game-to-native
 * messages arrive through callNativeMethod and move to the main thread. There each one is either
 * matched to a pending native request by callback id, or sent to a handler registered under its
 * action name, which replies through JsResponseCallback. Native-to-game calls go through callGame,
 * which serialises the payload and evaluates callGameMethod in the page. When a reply is wanted,
 * callGame first records a PendingCallback with a 10 second timeout. Handlers are registered and
 * looked up on the main thread.
 */
package com.lanlatix.weparty.zalvovo.web

import android.webkit.JavascriptInterface
import androidx.annotation.UiThread
import app.bridge.BridgeHandler
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.game.GameDataSource
import com.lanlatix.frame.game.GameErrorCode
import com.lanlatix.frame.game.GameRequest
import com.lanlatix.frame.game.PendingCallback
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.runOnMainThread
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import jsbridge.JsCallback
import cocos.bridge.CocosJSRequest as JsMessage
import nativebridge.NativeBridge
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CocosJsBridge(internal val webView: WebViewHost, private val interfaceName: String) : BaseFrame<BaseListener>(), NativeBridge {
    /**
     * Outstanding native-to-game requests keyed by callback id; an entry is removed either by the
     * first matching reply or by its timeout task.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, PendingCallback>()

    /**
     * Ids count up from the start time in milliseconds, so a start of 5000 yields "5001", then
     * "5002".
     */
    private val callIdCounter = AtomicLong(System.currentTimeMillis())

    private val methodHandlers = HashMap<String, BridgeHandler<Any, Any>>()

    @UiThread
    override fun <T, R> registerMethod(method: BridgeHandler<T, R>) {
        @Suppress("UNCHECKED_CAST")
        methodHandlers[method.getAction()] = method as BridgeHandler<Any, Any>
    }

    fun nextCallbackId(): String {
        return callIdCounter.incrementAndGet().toString()
    }

    override fun sendBroadcast(data: String) {
        // The broadcast payload is embedded as a string field of the request JSON, not as a nested
        // object.
        callJavascript("javascript:callGameMethod(${JsRequest("onWebBroadcast", data).toJson()})")
    }

    @UiThread
    private fun handleIncomingMessage(message: String) {
        val jsMessage = JsMessage.parse(message)
        // The game replies by using the callback id as the method name; removing the entry
        // completes each request at most once, and a later message with the same name falls
        // through to the handler path.
        val pendingCallback = pendingCallbacks.remove(jsMessage.methodName)
        if (pendingCallback != null) {
            handleCallResponse(jsMessage, pendingCallback)
        } else {
            // A missing callbackMethod becomes an empty id, so the handler still runs but
            // sendResponse drops its reply.
            invokeRegisteredMethod(jsMessage, JsResponseCallback(jsMessage.callbackMethod ?: "", jsMessage.methodName))
        }
    }

    private fun invokeRegisteredMethod(message: JsMessage, callback: JsResponseCallback) {
        val methodName = message.methodName
        if (methodName.isEmpty()) {
            // 方法名为空
            callback.rejectWithError(JSResponse.JSError.REQUEST_METHOD_NAME_NULL)
            return
        }
        val jsHandler = methodHandlers[methodName]
        if (jsHandler == null) {
            // 没有该方法
            callback.rejectWithError(JSResponse.JSError.CLIENT_NO_REGISTER_HANDLE_METHOD)
            return
        }
        // The expected request type comes from the handler's generic parameter.
        val dataType = BridgeHandler.resolveRequestClass(jsHandler)
        if (dataType == null) {
            // 找不到泛型
            callback.rejectWithError(JSResponse.JSError.CLIENT_HANDLE_REQUEST_DATA_TYPE_ERROR)
            return
        }
        // Void handlers get null without the payload being read.
        val data: Any? = if (dataType == Void::class.java || dataType == Void::class.javaObjectType) {
            // 请求数据为空
            @Suppress("UNCHECKED_CAST")
            val voidHandler = jsHandler as BridgeHandler<Any?, Any>
            voidHandler.handle(null, callback)
            return
        } else {
            val requestData = message.data
            if (dataType == Any::class.java) {
                // Any handlers get a placeholder object; the payload is ignored.
                jsHandler.handle(Any(), callback)
                // 请求数据为任意值
                return
            }
            // For every other type an empty payload becomes null and is rejected below as a parse
            // error.
            if (requestData.isNullOrEmpty()) {
                // 请求数据为空
                null
            } else {
                // String handlers receive the raw payload unparsed, e.g. {"a":1} arrives as that
                // text.
                if (dataType == String::class.java) {
                    // 请求数据直接返回
                    requestData
                } else {
                    // 解析请求数据
                    requestData.fromJson(dataType)
                }
            }
        }
        if (data == null) {
            // 数据解析失败
            callback.rejectWithError(JSResponse.JSError.CLIENT_HANDLE_REQUEST_DATA_PARSE_ERROR)
            return
        }
        jsHandler.handle(data, callback)
    }

    // 调用JS方法
    private fun callJavascript(method: String) {
        val webView = this.webView.getWebView()
        // A detached view drops the call after logging; a callGame that expects a reply then keeps
        // waiting until its timeout fires.
        if (!webView.isAttachedToWindow) {
            AppLogger.logErrorText("tag_cocos_web_call", "callJavascript, webview is null or invalid")
            return
        }
        // 必须在主线程
        webView.post { webView.evaluateJavascript(method, null) }
    }

    @JavascriptInterface
    fun callNativeMethod(message: String) {
        // 收到H5的js callNative 消息
        runOnMainThread { handleIncomingMessage(message) }
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        // 消息转为json
        val jsonMessage = message.toJson()
        if (jsonMessage.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_web_view_js_bridge", "notifyNativeMessage, message is empty")
            return
        }
        // 调用h5接口，json作为转义后的JS字符串传入
        val realMessage = "javascript:window.notifyMessage(${JSONObject.quote(jsonMessage)})"
        // 发送到h5上
        runOnMainThread { webView.evaluateJavascript(realMessage, null) }
    }

    private fun handleCallResponse(message: JsMessage, pending: PendingCallback) {
        // The timeout is removed first, so it cannot report CALLBACK_TIMEOUT after this reply is
        // handled.
        removeTask(pending.timeoutTask)
        val gameDataSource = pending.callback
        val dataObject = message.data?.let { JsonUtils.toJsonObject(it) }
        // Null reply data, or data that yields no JSON object, is reported as CALLBACK_DATA_NULL.
        if (dataObject == null) {
            // 返回数据为null
            gameDataSource.onError(GameErrorCode.CALLBACK_DATA_NULL.code)
            return
        }
        // optInt reads a missing or non-numeric "code" as 0; any value other than the success code
        // is passed to onError unchanged.
        val code = dataObject.optInt("code")
        if (code != GameErrorCode.SUCCESS.code) {
            // H5返回失败
            gameDataSource.onError(code)
            return
        }
        val dataType = GameDataSource.resolver.resolveType(gameDataSource)
        if (dataType == null) {
            // 无法解析泛型
            gameDataSource.onError(GameErrorCode.DATA_TYPE_ERROR.code)
            return
        }
        // Any is checked before the payload is read, so such callbacks succeed whatever "data"
        // holds.
        val data: Any? = if (dataType == Any::class.java) {
            Any()
        } else {
            // Only an object "data" value is used; an array, primitive or missing value becomes
            // null, which fails for every type but Void.
            val dataJson = dataObject.optJSONObject("data")?.toString()
            if (dataType == Void::class.java || dataType == Void::class.javaObjectType) {
                @Suppress("UNCHECKED_CAST")
                val voidCallback = gameDataSource as GameDataSource<Any?>
                voidCallback.onSuccess(null)
                return
            } else if (dataJson.isNullOrEmpty()) {
                null
            } else if (dataType === String::class.java) {
                // A String target receives the object's JSON text.
                dataJson
            } else {
                dataJson.fromJson(dataType)
            }
        }
        if (data == null) {
            gameDataSource.onError(GameErrorCode.DATA_PARSE_ERROR.code)
        } else {
            gameDataSource.onSuccess(data)
        }
    }

    /**
     * callbackId is the game's callbackMethod, echoed back so the page can match the reply.
     */
    internal inner class JsResponseCallback(val callbackId: String, private val methodName: String?) : JsCallback<Any> {
        override fun resolve(data: Any) {
            sendResponse(JSResponse(callbackId = callbackId, data = data))
        }

        override fun rejectWithError(error: JSResponse.JSError) {
            AppLogger.logErrorText("tag_web_view_js_bridge", "reject, methodName:$methodName, callbackId:$callbackId, error:${error.message}")
            sendResponse(JSResponse<Any>(error.code, error.message, callbackId))
        }

        override fun reject(code: Int, error: String?) {
            AppLogger.logErrorText("tag_web_view_js_bridge", "reject, methodName:$methodName, callbackId:$callbackId, error:${error ?: ""}")
            val result = JSResponse<Any>(code, error ?: "", callbackId)
            sendResponse(result)
        }

        private fun sendResponse(response: JSResponse<Any>) {
            if (callbackId.isEmpty()) {
                // CallbackId为空 取消返回
                AppLogger.logWarnText("tag_web_view_js_bridge", "sendResponseToJS, methodName:$methodName, response:$response, callbackId is empty")
                return
            }
            runOnMainThread {
                // The reply goes out as a game call named by the callback id with no callback, so
                // no pending entry or timeout is created for it.
                callGame(callbackId, response)
            }
        }
    }

    override fun getInterfaceName(): String {
        return interfaceName
    }

    /**
     * Gson writes these fields as "method" and "data"; the data field carries already serialised
     * JSON as a string.
     */
    internal inner class JsRequest(
        @SerializedName("method")
        private val method: String,
        @SerializedName("data")
        private val data: String? = null
    )

    fun callGame(methodName: String, data: Any, callback: GameDataSource<Any>? = null) {
        AppLogger.logInfoText("tag_cocos_web_call", "callGame start, methodName:$methodName data:$data")
        /**
         * Without a callback no id is generated and nothing is registered, so the game gets a null
         * callback id.
         */
        val callbackId = if (callback != null) nextCallbackId() else null
        val jsonData = GameRequest(callbackId, data).toJson()
        if (jsonData.isNullOrEmpty()) {
            AppLogger.logErrorText("tag_cocos_web_call", "callGame, data:$data to json is null")
            // On serialisation failure nothing is sent or registered; only the caller is told.
            callback?.onError(GameErrorCode.DATA_TO_JSON_ERROR.code)
            return
        }
        if (callback != null) {
            // If no reply arrives first, this task drops the entry and reports CALLBACK_TIMEOUT; a
            // reply in time removes the task instead.
            val timeoutTask = Runnable {
                AppLogger.logErrorText("tag_game_call_game", "callGame, data:$data callback timeout")
                pendingCallbacks.remove(callbackId)
                callback.onError(GameErrorCode.CALLBACK_TIMEOUT.code)
            }
            val pending = PendingCallback(callback, timeoutTask)
            // The entry is stored before the script is evaluated, so even an immediate reply finds
            // it.
            pendingCallbacks[callbackId!!] = pending
            // 10000 ms gives the game ten seconds to answer.
            postDelayTask(timeoutTask, 10000)
        }
        callJavascript("javascript:callGameMethod(${JsRequest(methodName, jsonData).toJson()})")
    }
}
