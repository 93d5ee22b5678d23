/*
 * Handles refreshPage by reloading the host's web view. The request data is ignored, and no answer
 * is sent, since the reload discards the calling page.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost

/** The page asks to be loaded again. */
internal class RefreshPageMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "refreshPage"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        webView.getWebView().reload()
    }
}
