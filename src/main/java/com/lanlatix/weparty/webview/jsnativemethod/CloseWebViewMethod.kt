/*
 * Answers closeWebView by asking the web view's host to close; with no host set, nothing happens,
 * and the page gets no answer.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost

/** The page closes its screen. */
internal class CloseWebViewMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "closeWebView"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        webView.getWebViewCallback()?.closeWebView()
    }
}
