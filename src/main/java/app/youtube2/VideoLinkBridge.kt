package app.youtube2

import android.webkit.JavascriptInterface
import app.bridge.BridgeHandler
import app.jsbridge.JsBridge
import app.message.NativeMessage
import com.lanlatix.weparty.youtube.view.DecorView

class VideoLinkBridge(videoLinkHandler: VideoLinkHandler?) :
    DecorView<VideoLinkHandler>(videoLinkHandler),
    JsBridge {


    override fun <T, R> onBridgeMethodCall(method: BridgeHandler<T, R>) {
    }

    override fun onBridgeDataReceived(data: String) {
    }

    override fun <T> notifyNativeMessage(message: NativeMessage<T>) {
    }

    override fun getInterfaceName(): String {
        // JavaScript reaches this object under this name, so pages must use it verbatim.
        return "addVideoInterface"
    }

    /**
     * Called from page JavaScript, not the main thread; a null handler drops the click.
     */
    @JavascriptInterface
    fun onVideoLinkClick(link: String) {
        handler?.openVideoLink(link)
    }
}
