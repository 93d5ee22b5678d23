/*
 * Handles setImmersionMode by telling the host WebView callback to enter immersion mode, ignoring
 * the data and never resolving the callback.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost

internal class SetImmersionModeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {

    override val methodName: String = "setImmersionMode"

    override fun handle(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        webView.getWebViewCallback()?.setImmersionMode()
    }
}
