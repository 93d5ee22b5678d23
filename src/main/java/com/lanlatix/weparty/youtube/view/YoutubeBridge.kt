/*
 * Receives the calls that the player page makes on window.YoutubeInterface and forwards each to
 * the DecorApi listener from DecorView. Numeric callbacks pass their value through unchanged.
 * State strings are matched case-insensitively to STATE values, and any other string is ignored.
 * The JSBridge messaging methods are left empty.
 */
package com.lanlatix.weparty.youtube.view

import android.webkit.JavascriptInterface
import app.bridge.BridgeHandler
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import jsbridge.JSBridge
import com.lanlatix.frame.log.AppLogger

class YoutubeBridge(listener: DecorApi?) : DecorView<DecorApi>(listener), JSBridge {

    enum class STATE {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED
    }

    @JavascriptInterface
    fun onVideoDuration(duration: Float) {
        getListener()?.onDurationChanged(duration)
    }

    @JavascriptInterface
    fun onCurrentTime(time: Float) {
        getListener()?.onCurrentTimeChanged(time)
    }

    @JavascriptInterface
    fun onLoadedFraction(fraction: Float) {
        getListener()?.onLoadedFractionChanged(fraction)
    }

    @JavascriptInterface
    fun onReady() {
        AppLogger.logInfoText("tag_youtube_bridge", "onReady")
        getListener()?.onReady()
    }

    @JavascriptInterface
    fun onError(arg: String) {
        AppLogger.logErrorText("tag_youtube_bridge", "onError($arg)")
        getListener()?.onError(arg)
    }

    @JavascriptInterface
    fun onStateChange(arg: String) {
        AppLogger.logInfoText("tag_youtube_bridge", "onStateChange($arg)")
        // A string that matches no case produces no callback at all.
        when {
            "UNSTARTED".equals(arg, true) -> notifyState(STATE.UNSTARTED)
            "ENDED".equals(arg, true) -> notifyState(STATE.ENDED)
            "PLAYING".equals(arg, true) -> notifyState(STATE.PLAYING)
            "PAUSED".equals(arg, true) -> notifyState(STATE.PAUSED)
            "BUFFERING".equals(arg, true) -> notifyState(STATE.BUFFERING)
            "CUED".equals(arg, true) -> notifyState(STATE.CUED)
        }
    }

    fun notifyState(state: STATE) {
        getListener()?.onStateChanged(state)
    }

    /**
     * This has to match the window.YoutubeInterface name used in the page script.
     */
    override val bridgeName: String get() {
        return "YoutubeInterface"
    }

    override fun <T, R> registerMethod(method: BridgeHandler<T, R>) {
        // no use here
    }

    override fun dispatchEvent(data: String) {
        // no use here
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
        // no use here
    }
}
