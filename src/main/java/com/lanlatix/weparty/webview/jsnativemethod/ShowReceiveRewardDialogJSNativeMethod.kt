package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/** Asks for the receive-reward dialog, which is not in the tree: the page gets the client error. */
internal class ShowReceiveRewardDialogJSNativeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "showReceiveRewardDialog"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
    }
}
