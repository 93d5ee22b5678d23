package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel

/** The game tells the app that it has started: the page's loading view goes. */
class ZalvoVoLifecycleMethod(private val viewModel: ZalvoVoViewModel) : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "ZalvoVoLifecycleMethod"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        viewModel.onGameStarted()
        callback?.onSuccess(Any())
    }
}
