/*
 * Bridge whose only working entry is onVideoLinkClick, which passes a clicked link on to the
 * handler; the JsBridge methods do nothing.
 */
package app.youtube2

import android.webkit.JavascriptInterface
import app.bridge.BridgeHandler
import jsbridge.JsBridge
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage
import com.lanlatix.weparty.youtube.view.DecorView

class VideoLinkBridge(videoLinkHandler: VideoLinkHandler?) :
    DecorView<VideoLinkHandler>(videoLinkHandler),
    JsBridge {


    override fun <T, R> registerMethod(method: BridgeHandler<T, R>) {
    }

    override fun dispatchEvent(data: String) {
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
    }

    override val bridgeName: String get() {
        return "addVideoInterface"
    }

    /**
     * WebView calls this on its own background thread rather than the main thread; a null handler
     * drops the link.
     */
    @JavascriptInterface
    fun onVideoLinkClick(link: String) {
        handler?.openVideoLink(link)
    }
}
