package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel

/**
 * A game page method that the code names only as ZalvoVoEventMethod, under which it is registered: what the page
 * asks of it is not in the code, so it answers each call with the client error.
 */
class ZalvoVoEventMethod(private val viewModel: ZalvoVoViewModel) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "ZalvoVoEventMethod"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
    }
}
