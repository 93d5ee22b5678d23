/*
 * Handles the goMiniSlot bridge call by checking the mini slot game's update info on a background
 * dispatcher, then, on the UI dispatcher, closing the calling web view and opening a half-screen
 * offline game dialog. Dismissing that dialog starts goGameByType with the request's game type.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.game.util.goGameByType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GoMiniSlotJSNativeMethod(private val webView: WebViewHost) :
    JsNativeMethod.JsMethodHandler<GoMiniSlotReq, Any> {

    override val methodName: String = "goMiniSlot"

    override fun invoke(data: GoMiniSlotReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        CoroutineScope(Dispatcher.LowPriority).launch {
            val (success, info) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_MINI_SLOT_VERSION_INFO)
            if (!success) {
                // A failed check still reports success to the page, with an empty payload, and
                // opens no dialog.
                callback?.onSuccess(Any())
                return@launch
            }
            val resUrl = info?.resourceUrl
            // Missing info gives a null resource URL and ignoreUpdate false.
            val ignoreUpdate = info?.ignoreUpdate ?: false
            CoroutineScope(Dispatcher.UI).launch {
                // The web view is closed even when no FragmentActivity is found below.
                webView.getWebViewCallback()?.closeWebView()
                (AppUtil.getCurrentActivity() as? FragmentActivity)?.let {
                    // Half-screen dialog sized by the 750x1286 design ratio
                    WebViewDialogFragmentBuilder()
                        .setHeight(ScreenUtils.getScreenWidth() * 1286/750)
                        .setOfflineGameInfo(OfflineH5GameInfo(resUrl,DecorType.MINI_SLOT.value, false, ignoreUpdate))
                        .setDismissCallback {
                            // The requested game starts only after the mini slot dialog is
                            // dismissed.
                            goGameByType(data.gameType)
                        }
                        .build()?.showUrl(it.supportFragmentManager, "", "tag_half_screen_game")
                    // Success is reported only when the current activity is a FragmentActivity;
                    // otherwise the callback is never invoked.
                    callback?.onSuccess(Any())
                }
            }
        }
    }
}
