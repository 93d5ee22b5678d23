/*
 * Handles openDeepLink by handing the page's url straight to the router as a route. The page gets
 * no answer.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.webview.WebViewHost

/** Opens the app's screen that a deeplink names. */
internal class OpenDeepLinkMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<OpenUrlReq, Any> {
    override val methodName: String = "openDeepLink"

    override fun invoke(data: OpenUrlReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Nothing happens without a host activity.
        val activity = webView.getWebViewCallback()?.getActivity() ?: return
        Router.build(activity, data.url).navigate()
    }
}
