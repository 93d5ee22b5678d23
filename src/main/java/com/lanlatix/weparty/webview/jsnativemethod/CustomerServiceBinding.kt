package com.lanlatix.weparty.webview.jsnativemethod

import app.zalvovo.model.PlayerData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel

/** "getPlayerInfo": the game asks who plays it; the answer is the signed-in user. */
class CustomerServiceBinding(private val viewModel: ZalvoVoViewModel) : JsNativeMethod.JsMethodHandler<Any, PlayerData> {
    override val methodName: String = "getPlayerInfo"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<PlayerData>?) {
        callback?.onSuccess(PlayerData(ProfileModule.getCurrentUid()))
    }
}
