package com.lanlatix.weparty.webview.jsnativemethod

import androidx.fragment.app.FragmentActivity
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import platform.Result2

/** Answers the page the share link of its deeplink (or link), made by the share module. */
class GetShareLinkJSNativeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<GetShareLinkReq, ShareLinkRes> {
    override val methodName: String = "getShareLink"

    override fun invoke(data: GetShareLinkReq, callback: JsBridgeCallbacks.JsCallback<ShareLinkRes>?) {
        val host = webView.getWebViewCallback()?.takeIf { it.isHostActive() } ?: return
        val activity = host.getActivity() as? FragmentActivity
        val deeplink = data.deeplink ?: data.link
        val links = if (activity == null || deeplink == null) null
        else ShareModule.createShareHelper(activity)?.getShareLink(activity, deeplink, data.source, data.desc, data.img)
        if (links == null) {
            callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            return
        }
        links.observe(host.getLifeCycleOwner()) {
            when (it) {
                is Result2.Success -> callback?.onSuccess(ShareLinkRes(it.value))
                is Result2.Failure -> callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            }
        }
    }
}
