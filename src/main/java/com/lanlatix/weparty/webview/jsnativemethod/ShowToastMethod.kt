/*
 * Handles showToast by showing the page's message as a short toast on the host activity, only
 * while the host is active.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.widget.Toast
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.webview.WebViewHost

internal data class ShowToastReq(@SerializedName("msg") val msg: String)

/** Shows the page's message as a toast while its screen is up. */
internal class ShowToastMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<ShowToastReq, Any> {
    override val methodName: String = "showToast"

    override fun invoke(data: ShowToastReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // An inactive or missing host drops the message, and no answer is ever sent to the page.
        val activity = webView.getWebViewCallback()?.takeIf { it.isHostActive() }?.getActivity() ?: return
        Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show()
    }
}
