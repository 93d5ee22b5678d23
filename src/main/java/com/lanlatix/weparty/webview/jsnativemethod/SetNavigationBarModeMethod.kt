/*
 * Handles setNavigationBarMode by turning the request's mode into a NavigationBarMode and handing
 * it to the host WebView callback.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.constant.NavigationBarMode

class SetNavigationBarModeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<SetNavigationBarModeReq, Any> {

    override val methodName: String = "setNavigationBarMode"

    override fun handle(data: SetNavigationBarModeReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Without a host callback nothing is applied, and the JS callback is never resolved.
        webView.getWebViewCallback()?.setNavigationBarMode(NavigationBarMode.fromMode(data.mode))
    }
}
