/*
 * Forwards URL loading, request interception, page start and finish, load errors and SSL errors to
 * the wrapped client, so its handling holds unchanged. Any other WebViewClient callback falls to
 * the base class default.
 */
package com.lanlatix.weparty.webview.payermax

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/** The web view client that PayerMax's helper installs: the web view's own client does the work. */
class SpWebViewClient(
    private val activity: Activity,
    private val webView: WebView,
    private val client: WebViewClient
) : WebViewClient() {

    /**
     * The wrapped client's answer stands, and false lets the web view load the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        client.shouldOverrideUrlLoading(view, request)

    /**
     * A null response lets the web view fetch the resource over the network.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        client.shouldInterceptRequest(view, request)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        client.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        client.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        client.onReceivedError(view, request, error)
    }

    /**
     * Whether the load goes on is up to the wrapped client, which must call proceed or cancel on
     * the handler.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        client.onReceivedSslError(view, handler, error)
    }
}
