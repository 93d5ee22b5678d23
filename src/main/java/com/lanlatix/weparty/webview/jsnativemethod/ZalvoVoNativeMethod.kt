package com.lanlatix.weparty.webview.jsnativemethod

import app.cocos.data.GameToNativeOp
import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel

/** The game's ops to the app ({"op":n,"data":{...}}), handed to its view model. */
class ZalvoVoNativeMethod(private val viewModel: ZalvoVoViewModel) : JsNativeMethod.JsMethodHandler<GameToNativeOp, Any> {
    override val methodName: String = "ZalvoVoNativeMethod"

    override fun invoke(data: GameToNativeOp, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        viewModel.onNativeOp(data)
        callback?.onSuccess(Any())
    }
}
