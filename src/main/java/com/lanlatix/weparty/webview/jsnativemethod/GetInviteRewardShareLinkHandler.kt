/*
 * Answers the getInviteRewardShareLink bridge call by mapping the requested channel to
 * ShareModule's name for it and returning that name in the link field of HeadlineData.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.webview.WebViewHost

class GetInviteRewardShareLinkHandler(private val webView: WebViewHost) :
    JsNativeMethod.JsMethodHandler<RoomFlowStateInfo, HeadlineData> {

    override val methodName = "getInviteRewardShareLink"

    override fun getAction(): String = methodName

    override fun handle(data: RoomFlowStateInfo, callback: JsBridgeCallbacks.JsCallback<HeadlineData>?) {
        // Channel strings match case-sensitively, so "Facebook" or any unknown value gives an
        // empty link, which is still sent back.
        val shareChannel = when (data.channel) {
            "system" -> ShareModule.getChannelName(ShareChannel.SYSTEM)
            "facebook" -> ShareModule.getChannelName(ShareChannel.FB)
            "whatsapp" -> ShareModule.getChannelName(ShareChannel.WHATSAPP)
            else -> ""
        }

        callback?.respond(
            HeadlineData(
                link = shareChannel,
            )
        )
    }

    companion object
}
