/*
 * Handles the goFeedback call by opening the /feedback route through the router, starting from the
 * host WebView's activity.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.frame.router.Router

class GoFeedbackMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<FeedbackReq, Any> {

    override val methodName: String = "goFeedback"

    override fun handle(data: FeedbackReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // If the host has no callback or no activity, nothing happens, and the JS callback is
        // never resolved in either case.
        webView.getWebViewCallback()?.getActivity()?.let {
            // feedbackType is parsed with toIntOrNull, so a value such as "3" puts 3 as the extra
            // and "abc" puts null.
            Router.navigate(it, "/feedback")
                .put("extra_feedback_type", data.feedbackType.toIntOrNull())
                .go()
        }
    }
}
