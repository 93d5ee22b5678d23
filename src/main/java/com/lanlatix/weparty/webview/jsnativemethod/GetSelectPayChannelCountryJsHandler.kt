/*
 * Answers the page's "getSelectPayChannelCountry" call by wrapping the wallet module's current tag
 * in a SelectPayChannelCountryRes. The incoming data is ignored, and nothing is sent when the
 * callback is null.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.module.wallet.WalletModule

internal class GetSelectPayChannelCountryJsHandler :
    JsNativeMethod.JsMethodHandler<Any, SelectPayChannelCountryRes> {
    override val methodName: String = "getSelectPayChannelCountry"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<SelectPayChannelCountryRes>?) {
        callback?.onSuccess(SelectPayChannelCountryRes(WalletModule.getTag()))
    }
}
