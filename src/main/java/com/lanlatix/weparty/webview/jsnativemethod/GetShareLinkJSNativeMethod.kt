package com.lanlatix.weparty.webview.jsnativemethod

import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import platform.ApiResult

/** Answers the page the share link of its deeplink (or link), made by the share module. */
class GetShareLinkJSNativeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<GetShareLinkReq, ShareLinkRes> {
    override val methodName: String = "getShareLink"

    override fun invoke(data: GetShareLinkReq, callback: JsBridgeCallbacks.JsCallback<ShareLinkRes>?) =
        webView.answerShareLink(data.deeplink ?: data.link, data.source, data.desc, data.img, callback)
}

/**
 * Makes the share link of [deeplink] (through the share module, for the page's host) and answers
 * the page with it after [onLink] took it; no host activity, no link or a failure answer the
 * client error.
 */
internal fun WebViewHost.answerShareLink(
    deeplink: String?, source: String, desc: String?, img: String?,
    callback: JsBridgeCallbacks.JsCallback<ShareLinkRes>?, onLink: (String) -> Unit = {}
) {
    val host = getWebViewCallback()?.takeIf { it.isHostActive() } ?: run {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
        return
    }
    val activity = host.getActivity() as? FragmentActivity
    val links = if (activity == null || deeplink == null) null
    else ShareModule.createShareHelper(activity)?.getShareLink(activity, deeplink, source, desc, img)
    if (links == null) {
        callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
        return
    }
    links.observe(host.getLifeCycleOwner()) {
        when (it) {
            is ApiResult.Success -> {
                onLink(it.value)
                callback?.onSuccess(ShareLinkRes(it.value))
            }
            is ApiResult.Failure -> callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
        }
    }
}
