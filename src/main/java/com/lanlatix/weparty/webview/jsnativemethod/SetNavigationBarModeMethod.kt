package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.constant.NavigationBarMode

class SetNavigationBarModeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<NavigationBarModeReq, Any> {

    override val name: String = "setNavigationBarMode"

    override fun handle(data: NavigationBarModeReq, callback: JsBridgeCallbacks.JsCallback<Any?>?) {
        // NavigationBarMode.fromValue maps the raw mode value. The callback is never resolved.
        webView.getWebViewCallback()?.setNavigationBarMode(NavigationBarMode.fromValue(data.mode))
    }
}
