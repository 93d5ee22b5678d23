package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/**
 * A page method that the code names only as ProfileViewModel2, under which it is registered: what the page asks
 * of it is not in the code, so it answers each call with the client error.
 */
internal class ProfileViewModel2 : JsNativeMethod.JsMethodHandler<Any, Any> {
    override val methodName: String = "ProfileViewModel2"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
    }
}
