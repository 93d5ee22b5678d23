/*
 * Handles setTitle by passing the page's title, which may be null, to the host's top bar, but only
 * while the host is active. The page is never answered.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.webview.WebViewHost

internal data class SetTitleReq(@SerializedName("title") val title: String?)

/** The page sets the title of its screen's top bar. */
internal class SetTitleMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<SetTitleReq, Any> {
    override val methodName: String = "setTitle"

    override fun invoke(data: SetTitleReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        webView.getWebViewCallback()?.takeIf { it.isHostActive() }?.setTitle(data.title)
    }
}
