package com.lanlatix.weparty.webview.jsnativemethod

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.webview.WebViewHost
import com.lanlatix.weparty.webview.jsbridge.data.JSResponse
import platform.Result2

/** Makes the share link of the page's deeplink (or link) and shares it on the page's channel. */
internal class ShareLinkJSNativeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<ShareLinkReq, ShareLinkRes> {
    override val methodName: String = "shareLink"

    override fun invoke(data: ShareLinkReq, callback: JsBridgeCallbacks.JsCallback<ShareLinkRes>?) {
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
                is Result2.Success -> {
                    ShareModule.shareLink(shareChannelOf(data.channel), it.value)
                    callback?.onSuccess(ShareLinkRes(it.value))
                }
                is Result2.Failure -> callback?.onFailure(JSResponse.JSError.CLIENT_ERROR)
            }
        }
    }
}

/** The channel a page names ("fb", "fb_m", "whatsapp", ...); any other is the system's share. */
internal fun shareChannelOf(channel: String?): ShareChannel = when {
    channel == null -> ShareChannel.SYSTEM
    channel.startsWith("fb") -> ShareChannel.FB
    else -> ShareChannel.entries.find { it.channelName == channel } ?: ShareChannel.SYSTEM
}
