/*
 * Passes the web view's progress, title and file chooser callbacks straight to the wrapped client,
 * so the page behaves as it would under that client alone. Callbacks not overridden here take
 * WebChromeClient's default instead.
 */
package com.lanlatix.weparty.webview.payermax

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ushareit.easysdk.web.util.SPWebHelper

/** The chrome client that PayerMax's helper installs: the web view's own client does the work. */
class SpWebChromeClient(private val webHelper: SPWebHelper, private val client: WebChromeClient) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        client.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        client.onReceivedTitle(view, title)
    }

    /**
     * The client's answer keeps WebChromeClient's rule: true means the client must later call
     * filePathCallback.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = client.onShowFileChooser(webView, filePathCallback, fileChooserParams)
}
