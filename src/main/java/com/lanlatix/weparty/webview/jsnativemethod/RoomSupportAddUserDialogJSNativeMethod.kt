package com.lanlatix.weparty.webview.jsnativemethod

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.search.RoomSupportAddUserDialog
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/**
 * "showRoomSupportAddUserDialog": opens the room support user picker, the users of
 * [RoomSupportAddUserReq.uidAlreadyAdded] marked as added; the page learns whether a user was
 * added there ([RoomSupportAddUserRes.success]) when one is, or when the picker closes without.
 */
internal class RoomSupportAddUserDialogJSNativeMethod(private val webView: WebViewHost) :
    JsNativeMethod.JsMethodHandler<RoomSupportAddUserReq, RoomSupportAddUserRes> {
    override val methodName: String = "showRoomSupportAddUserDialog"

    override fun invoke(data: RoomSupportAddUserReq, callback: JsBridgeCallbacks.JsCallback<RoomSupportAddUserRes>?) {
        val activity = webView.getWebViewCallback()?.takeIf { it.isHostActive() }?.getActivity() as? FragmentActivity
        if (activity == null) {
            callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            return
        }
        var answered = false
        val answer = { success: Boolean ->
            if (!answered) {
                answered = true
                callback?.onSuccess(RoomSupportAddUserRes(success))
            }
        }
        RoomSupportAddUserDialog().apply {
            arguments = Bundle().apply { putLongArray("extra_added_uids", data.uidAlreadyAdded.orEmpty().toLongArray()) }
            onUserAdded = { answer(true) }
            setDismissCallback { answer(false) }
        }.show(activity.supportFragmentManager)
    }
}
