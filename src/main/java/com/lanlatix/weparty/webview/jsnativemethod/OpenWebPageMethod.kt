/*
 * Handles openWebPage by routing to the full-screen web route with the page's url in extra_url.
 * OpenUrlReq, declared here, is also the request type of openDeepLink.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.webview.WebViewHost

internal data class OpenUrlReq(@SerializedName("url") val url: String)

/** Opens another page in a new web screen. */
internal class OpenWebPageMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<OpenUrlReq, Any> {
    override val methodName: String = "openWebPage"

    override fun invoke(data: OpenUrlReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // With no host activity, there is no new screen and no error.
        val activity = webView.getWebViewCallback()?.getActivity() ?: return
        Router.build(activity, "/web/full_screen").withString("extra_url", data.url).navigate()
    }
}
