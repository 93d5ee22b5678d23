/*
 * Handles switchGoogleChannel by navigating from the host WebView's activity to /google_wallet.
 * The data is ignored, nothing happens without an activity, and the callback is never resolved.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.webview.WebViewHost

internal class SwitchGoogleChannelMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {

    override val methodName: String = "switchGoogleChannel"

    override fun handle(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        webView.getWebViewCallback()?.getActivity()?.let {
            Router.navigate(it, "/google_wallet").go()
        }
    }
}
