/*
 * Answers getMyUserInfo with whatever ProfileModule.getSelfUserInfo returns, ignoring the request
 * payload. When that is null, no reply is sent at all.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo

internal class GetMyUserInfoHandler : JsNativeMethod.JsMethodHandler<Any, UserInfo> {
    override val methodName = "getMyUserInfo"

    override fun getAction(): String = methodName

    override fun handle(data: Any, callback: JsBridgeCallbacks.JsCallback<UserInfo>?) {
        ProfileModule.getSelfUserInfo()?.let { callback?.respond(it) }
    }
}
