/*
 * Handles goUserProfile by routing to the user profile screen with the page's uid under extra_uid.
 * The page gets no answer either way.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.webview.WebViewHost

internal data class GoUserProfileReq(@SerializedName("uid") val uid: Long)

/** Opens the profile of the user the page names. */
internal class GoUserProfileMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<GoUserProfileReq, Any> {
    override val methodName: String = "goUserProfile"

    override fun invoke(data: GoUserProfileReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // With no host or activity, nothing opens and no error is sent back.
        val activity = webView.getWebViewCallback()?.getActivity() ?: return
        Router.with(activity, "/userProfile").putLong("extra_uid", data.uid).go()
    }
}
