/*
 * Handles goLuckyGameRank by opening the /rank route with extra_rank_type 50 from the host
 * activity. An empty object is returned in every case.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.webview.WebViewHost

class GoLuckyGameRankHandler(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName = "goLuckyGameRank"

    override fun getAction(): String = methodName

    override fun handle(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Without a FragmentActivity host, navigation is skipped but the JS side still gets its
        // reply.
        val activity = webView.getWebViewCallback()?.getActivity() as? FragmentActivity
            ?: run {
                callback?.respond(Any())
                return
            }
        Router.with(activity, "/rank")
            .putInt("extra_rank_type", 50)
            .go()

        callback?.respond(Any())
    }
}
