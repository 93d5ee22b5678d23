package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult

/** The user a page asks about. */
internal data class PageUserReq(@SerializedName("uid") val uid: Long)

/** "getUserInfo": answers the page the info of the user it names, as the profile module has it. */
internal class GetUserInfoJsHandler : JsNativeMethod.JsMethodHandler<PageUserReq, UserInfo> {
    override val methodName: String = "getUserInfo"

    override fun invoke(data: PageUserReq, callback: JsBridgeCallbacks.JsCallback<UserInfo>?) {
        CoroutineScope(Dispatcher.main).launch {
            when (val result = ProfileModule.getUserInfoByUid(data.uid)) {
                is ApiResult.Success -> callback?.onSuccess(result.value)
                is ApiResult.Failure -> callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            }
        }
    }
}
