/*
 * Handles the page's goRoom call by routing to the room screen with the named room id, marked as a
 * deeplink join. Nothing is answered back, so the page's callback is never called.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.webview.WebViewHost

internal data class GoRoomReq(@SerializedName("roomId") val roomId: Long)

/** Takes the user into the room the page names. */
internal class GoRoomMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<GoRoomReq, Any> {
    override val methodName: String = "goRoom"

    override fun invoke(data: GoRoomReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        // Without a host callback or activity, the call is dropped silently and the page's call
        // stays unanswered.
        val activity = webView.getWebViewCallback()?.getActivity() ?: return
        Router.build(activity, "/room")
            .withParcelable("extra_enter_room_info", EnterRoomInfo(data.roomId, JoinRoomFrom.DEEPLINK.from))
            .navigate()
    }
}
