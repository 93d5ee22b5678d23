package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.webview.WebViewHost

/** Makes the share link of the page's deeplink (or link) and shares it on the page's channel. */
internal class ShareLinkJSNativeMethod(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<ShareLinkReq, ShareLinkRes> {
    override val methodName: String = "shareLink"

    override fun invoke(data: ShareLinkReq, callback: JsBridgeCallbacks.JsCallback<ShareLinkRes>?) =
        webView.answerShareLink(data.deeplink ?: data.link, data.source, data.desc, data.img, callback) {
            ShareModule.shareLink(shareChannelOf(data.channel), it)
        }
}

/** The channel a page names ("fb", "fb_m", "whatsapp", ...); any other is the system's share. */
internal fun shareChannelOf(channel: String?): ShareChannel = when {
    channel == null -> ShareChannel.SYSTEM
    channel.startsWith("fb") -> ShareChannel.FB
    else -> ShareChannel.entries.find { it.channelName == channel } ?: ShareChannel.SYSTEM
}
