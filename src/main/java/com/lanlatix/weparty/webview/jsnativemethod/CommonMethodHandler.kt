/*
 * Handles the commonMethod bridge call, whose payload names a sub-method. Calls needing a newer
 * version code than the installed one are dropped. Only GO_PROFILE is acted on, opening
 * /userProfile for the uid. The callback is never answered.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.webview.WebViewHost

class CommonMethodHandler(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<FamilyJoinApplyItem, Any> {
    override val methodName = "commonMethod"

    override fun getAction(): String = methodName
    override fun handle(data: FamilyJoinApplyItem, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Ignore calls that require a newer app version
        if (data.minVersion > AppVersionInfo.getVersionCode()) return

        when (data.method) {
            CommonMethod.GO_PROFILE.methodName -> {
                // Only a string uid that parses as a Long, such as "1024", is accepted; any other
                // value ends the call silently.
                val uid = (data.params["uid"] as? String)?.toLongOrNull() ?: return
                webView.getWebViewCallback()?.getActivity()?.let { activity ->
                    Router.with(activity, "/userProfile")
                        .putLong("extra_uid", uid)
                        .go()
                }
            }
        }
    }
}
