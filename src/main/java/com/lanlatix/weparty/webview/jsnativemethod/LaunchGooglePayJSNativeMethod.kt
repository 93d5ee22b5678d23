/*
 * Handles launchGooglePay by building the store product from the page's ids and running the
 * wallet's payment for the page's order. The payment runs in the host's lifecycle scope, and the
 * page learns whether it succeeded.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import androidx.lifecycle.lifecycleScope
import app.payment.model.ProductInfo
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.webview.WebViewHost
import kotlinx.coroutines.launch
import platform.ApiResult

/** Buys the page's product through the store's billing, and tells the page whether it was paid. */
internal class LaunchGooglePayJSNativeMethod(private val webView: WebViewHost) :
    JsNativeMethod.JsMethodHandler<LaunchGooglePayReq, GooglePayRes> {
    override val methodName: String = "launchGooglePay"

    override fun invoke(data: LaunchGooglePayReq, callback: JsBridgeCallbacks.JsCallback<GooglePayRes>?) {
        // With a missing host or activity, the call is dropped without any answer to the page.
        val host = webView.getWebViewCallback() ?: return
        val activity = host.getActivity() ?: return
        host.getLifeCycleOwner().lifecycleScope.launch {
            val product = ProductInfo(productId = data.productId, skuId = data.skuId, productType = data.productType)
            val result = WalletModule.openPayment(activity, product, data.orderId)
            // A failed payment still resolves the call, with false, rather than rejecting it.
            callback?.onSuccess(GooglePayRes(result is ApiResult.Success<*>))
        }
    }
}
