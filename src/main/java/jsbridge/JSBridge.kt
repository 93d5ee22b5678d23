package jsbridge

import app.bridge.BridgeHandler
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import com.lanlatix.weparty.webview.jsnativemethod.JsBridgeCallbacks

typealias JsBridge = JSBridge

typealias JsCallback<T> = JsBridgeCallbacks.JsCallback<T>

/** The bridge between a web view's page and the app, reached by the page as `window.<bridgeName>`. */
interface JSBridge {
    val bridgeName: String

    /** Makes [method] callable by the page under its action name; a later one replaces an earlier. */
    fun <T, R> registerMethod(method: BridgeHandler<T, R>)

    /** Hands a broadcast (a JSON text) to the page. */
    fun dispatchEvent(data: String)

    fun <T> notifyNativeMessage(message: NativeMessage<T>)
}
