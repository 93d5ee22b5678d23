/*
 * Handles playSound by passing the requested url to the app's sound player at normal priority,
 * with the looping flag from the payload. Requests arriving while the host is not active are
 * dropped, and no reply is ever sent.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.frame.sound.data.SoundPriority
import com.lanlatix.frame.sound.data.SoundType
import com.lanlatix.weparty.App
import com.lanlatix.weparty.webview.WebViewHost

class PlaySoundHandler(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<SessionMessageHolder, Any> {
    override val methodName = "playSound"

    override fun getAction(): String = methodName

    override fun handle(data: SessionMessageHolder, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        if (webView.getWebViewCallback()?.isHostActive() != true) return
        // A null or empty url ends the call.
        val uri = data.url?.takeIf { it.isNotEmpty() } ?: return
        // Unknown type values fall back to SoundType.SOUND
        App.instance.soundPlayer.play( uri.toString(), SoundType.values().firstOrNull { it.type == data.type } ?: SoundType.SOUND, SoundPriority.NORMAL, data.loop)
    }
}
