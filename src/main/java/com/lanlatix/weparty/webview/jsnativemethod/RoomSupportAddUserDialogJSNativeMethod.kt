package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/**
 * Asks for the room-support user picker, leaving out [RoomSupportAddUserReq.uidAlreadyAdded]: the
 * picker dialog is not in the tree, so the page gets the client error.
 */
internal class RoomSupportAddUserDialogJSNativeMethod(private val webView: WebViewHost) :
    JsNativeMethod.JsMethodHandler<RoomSupportAddUserReq, RoomSupportAddUserRes> {
    override val methodName: String = "showRoomSupportAddUserDialog"

    override fun invoke(data: RoomSupportAddUserReq, callback: JsBridgeCallbacks.JsCallback<RoomSupportAddUserRes>?) {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
    }
}
