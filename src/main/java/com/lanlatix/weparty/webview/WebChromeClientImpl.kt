/*
 * Forwards progress and title changes from the platform WebView to the host returned by IWebView,
 * dropping them once the host reports inactive, and serves page file inputs through the app's
 * image picker. onShowFileChooser registers a launcher on the current FragmentActivity, maps the
 * accept types to a MediaType and launches the picker. The result callback unregisters the
 * launcher and gives the page either the picked uri or null.
 */
package com.lanlatix.weparty.webview

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.imageselect.ImagePickContract
import com.lanlatix.weparty.imageselect.ImageSelectRequest
import com.lanlatix.weparty.imageselect.model.MediaType

class WebChromeClientImpl(private val webView: IWebView) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webView.getWebViewCallback()?.takeIf { it.isHostActive() }?.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webView.getWebViewCallback()?.takeIf { it.isHostActive() }?.setTitle(title)
    }

    private var imageLauncher: ActivityResultLauncher<ImageSelectRequest>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {

        // Returning false tells WebView the chooser was not handled, so it does not wait on
        // filePathCallback.
        val activity: Activity =
            AppUtil.getCurrentActivity() ?: return false

        if (activity !is FragmentActivity) return false

        imageLauncher = activity.activityResultRegistry.register(
            "SelectImage",
            ImagePickContract()
        ) {
            // Unregisters before anything else so each registration serves exactly one result.
            imageLauncher?.unregister()
            // A null or empty path counts as a cancel; the page still gets onReceiveValue(null) so
            // later file inputs can open again.
            if (it.path?.isNotEmpty() != true) {
                filePathCallback?.onReceiveValue(null)
                return@register
            }

            val obj = Uri.parse(it.uri)
            filePathCallback?.onReceiveValue(arrayOf(obj))
        }

        val list = mutableListOf<String>()
        fileChooserParams?.acceptTypes?.forEach {
            list.add(it!!)
        }

        var mediaType: MediaType = MediaType.IMAGE
        if (list.contains("image/*")) {
            mediaType = MediaType.IMAGE
        }
        if (list.contains("video/*")) {
            mediaType = MediaType.VIDEO
        }
        if (list.contains("image/*") && list.contains("video/*")) {
            mediaType = MediaType.ALL
        }

        imageLauncher?.launch(ImageSelectRequest(1, "", null, mediaType))

        // Returning true promises WebView that filePathCallback will be answered by the result
        // callback above.
        return true
    }
}
