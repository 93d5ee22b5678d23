package nativebridge

import app.bridge.BridgeHandler
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage

/**
 * A game page's bridge to the app, which the page reaches as `window.<interfaceName>`: the app's
 * methods that the page may call, and the broadcasts and messages that the app hands the page.
 */
interface NativeBridge {
    /** Makes [method] callable by the page under its action; a later one replaces an earlier. */
    fun <T, R> registerMethod(method: BridgeHandler<T, R>)

    fun sendBroadcast(data: String)

    fun <T> notifyNativeMessage(message: NativeMessage<T>)

    fun getInterfaceName(): String
}
