package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.account.AccountModule

internal data class TokenRes(
    @SerializedName("uid") val uid: Long,
    @SerializedName("token") val token: String,
)

/** Gives the page the signed-in user's id and token, so that it can call the server as them. */
internal class GetTokenJsHandler : JsNativeMethod.JsMethodHandler<Any, TokenRes> {
    override val methodName: String = "getToken"

    override fun invoke(data: Any, callback: JsBridgeCallbacks.JsCallback<TokenRes>?) {
        callback?.onSuccess(TokenRes(AccountModule.getUid(), AccountModule.getToken()))
    }
}
