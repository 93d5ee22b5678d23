/*
 * Handles stopSound by stopping the named sound on the app's shared sound player, but only while
 * the host is active.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.lanlatix.weparty.App
import com.lanlatix.weparty.webview.WebViewHost

/** Stops a sound that the page played with playSound. */
internal class Observer(private val webView: WebViewHost) : JsNativeMethod.JsMethodHandler<StopSoundReq, Any> {
    override val methodName: String = "stopSound"

    override fun invoke(data: StopSoundReq, callback: JsBridgeCallbacks.JsCallback<Any>?) {
        if (webView.getWebViewCallback()?.isHostActive() != true) return
        // A null or empty name ends the call, and the page's callback is never called.
        val soundName = data.soundName?.takeIf { it.isNotEmpty() } ?: return
        App.instance.soundPlayer.stopSound(soundName)
    }
}
