package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/**
 * A page method that the code names only as DecorView, under which it is registered: what the page asks
 * of it is not in the code, so it answers each call with the client error.
 */
internal class DecorView(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "DecorView"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
    }
}
