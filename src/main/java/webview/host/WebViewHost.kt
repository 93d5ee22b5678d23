/*
 * Describes what a web view container must provide: page load events, progress and SSL errors,
 * control of navigation bar, title and immersion mode, closing, forwarding of NativeMessage
 * values, and access to the URL, activity, lifecycle owner and activity state.
 */
package webview.host

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.weparty.webview.constant.NavigationBarMode
import com.lanlatix.weparty.webview.jsbridge.data.NativeMessage

interface WebViewHost {
    fun onPageStarted(url: String?, favicon: Bitmap?)

    fun onPageFinished(url: String?)

    fun onReceivedError(
        webReason: String?,
        errorCode: Int,
        failingUrl: String?
    )

    fun onProgressChanged(progress: Int)

    fun setNavigationBarMode(mode: NavigationBarMode)

    fun setTitle(title: String?)

    fun hideNavigationBar()

    fun setImmersionMode()

    /**
     * Both arguments are nullable, so implementations must check the handler before proceeding or
     * cancelling.
     */
    fun onReceivedSslError(handler: SslErrorHandler?, sslError: SslError?)

    fun closeWebView()

    fun <T> notifyNativeMessage(message: NativeMessage<T>)

    fun url(): String?

    fun getActivity(): Activity?

    fun getLifeCycleOwner(): LifecycleOwner

    fun isHostActive(): Boolean

    object WebViewHostDefaults {
        /**
         * An extension with an empty body, callable on any host.
         */
        fun WebViewHost.onDefault() {}
    }
}
