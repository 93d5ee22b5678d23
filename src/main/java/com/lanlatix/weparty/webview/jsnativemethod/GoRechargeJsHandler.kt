/*
 * Opens the wallet recharge dialog for a "goRecharge" call, using the activity from the web view
 * host's callback. It reports success as soon as the dialog is requested.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

internal class GoRechargeJsHandler(private val webView: WebViewHost) :
    JsNativeMethod.JsMethodHandler<Any, Any> {

    override val methodName: String = "goRecharge"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        val activity = webView.getWebViewCallback()?.getActivity() as? FragmentActivity
        // A missing callback, a missing activity or a non-FragmentActivity all yield CLIENT_ERROR,
        // and no dialog opens.
        if (activity == null) {
            callback?.onError(JSResponse.JSError.CLIENT_ERROR)
            return
        }
        WalletModule.showRechargeDialog(activity, activity.supportFragmentManager)
        callback?.onSuccess(Any())
    }
}
