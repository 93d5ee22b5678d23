/*
 * Handles clickAvatar from the game by opening the tapped user's profile over the app's current
 * activity, then resolves the call.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import app.cocos.data.ClickAvatarOpData
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import com.lanlatix.weparty.webview.zalvovo.viewmodel.ZalvoVoViewModel

/** "clickAvatar": a player's avatar was tapped in the game; that user's profile opens over it. */
class ZalvoVoEventMethod(private val viewModel: ZalvoVoViewModel) : JsNativeMethod.JsMethodHandler<ClickAvatarOpData, Any> {
    override val methodName: String = "clickAvatar"

    override fun invoke(data: ClickAvatarOpData, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // The activity comes from the app's current activity, not from the web view host.
        val activity = AppUtil.currentActivity()
        // With no current activity, or a uid of 0, the call is rejected with a client error
        // instead of routing.
        if (activity == null || data.uid == 0L) {
            callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            return
        }
        Router.build(activity, "/userProfile").withLong("extra_uid", data.uid).start()
        callback?.onSuccess(Any())
    }
}
