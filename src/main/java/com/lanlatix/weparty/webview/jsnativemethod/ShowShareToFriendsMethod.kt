/*
 * Handles showShareToFriendsDialog by showing the /share/share_to_friends dialog over the current
 * activity, with the request's share type as an argument. The JS callback is resolved with an
 * empty object on every path, before any dialog is shown.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.webview.WebViewHost

internal class ShowShareToFriendsMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<ShareToFriendsReq, Any> {

    override val methodName: String = "showShareToFriendsDialog"

    override fun handle(data: ShareToFriendsReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // With no current FragmentActivity the callback is still resolved, and the method returns
        // without showing anything.
        val activity = (AppUtil.getCurrentActivity() as? FragmentActivity) ?: run {
            callback?.resolve(Any())
            return
        }
        // Resolved before the router lookup, so success is reported even when no dialog is found.
        callback?.resolve(Any())

        val dialogFragment = Router.getFragment("/share/share_to_friends") as BaseDialogFragment?
        dialogFragment?.arguments = Bundle().apply {
            // Only shareType is copied into the arguments, under extra_share_type.
            putInt("extra_share_type", data.shareType)
        }
        // Safe calls mean a null fragment from the router silently shows nothing.
        dialogFragment?.show(activity.supportFragmentManager)
    }
}
