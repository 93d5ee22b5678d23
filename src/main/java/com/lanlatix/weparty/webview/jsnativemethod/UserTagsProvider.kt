/*
 * Handles getUserTags by asking the profile module for the prop list of the uid the page names, on
 * a main-dispatcher coroutine. The page is answered with the list or with a client error.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import app.labels.UserLabel
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult

/** "getUserTags": answers the page the labels that the user it names chose. */
internal class UserTagsProvider : JsNativeMethod.JsMethodHandler<PageUserReq, List<UserLabel>> {
    override val methodName: String = "getUserTags"

    override fun invoke(data: PageUserReq, callback: JsBridgeCallbacks.JsCallback<List<UserLabel>>?) {
        // The scope is made for each call and cancelled by nothing, so a slow fetch still answers
        // the page later.
        CoroutineScope(Dispatcher.main).launch {
            when (val result = ProfileModule.fetchUserPropList(data.uid)) {
                is ApiResult.Success -> callback?.onSuccess(result.value)
                is ApiResult.Failure -> callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            }
        }
    }
}
