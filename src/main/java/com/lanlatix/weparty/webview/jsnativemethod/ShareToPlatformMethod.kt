/*
 * Handles shareToPlatform by sharing the page's link unchanged on the channel chosen by
 * shareChannelOf, with no share link made, and then resolves the call.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse

/** Shares the page's own link as it is on the page's channel. */
internal class ShareToPlatformMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<ShareLinkReq, Any> {
    override val methodName: String = "shareToPlatform"

    override fun invoke(data: ShareLinkReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        if (webView.getWebViewCallback()?.isHostActive() != true) return
        // The plain link wins over the deeplink. With neither, the call is rejected with a client
        // error and nothing is shared.
        val link = data.link ?: data.deeplink ?: return callback?.onFailure(JSResponse.JSError.CLIENT_ERROR) ?: Unit
        ShareModule.shareLink(shareChannelOf(data.channel), link)
        callback?.onSuccess(Any())
    }
}
