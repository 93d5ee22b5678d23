package com.lanlatix.weparty.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanlatix.weparty.webview.loader.WebResourceLoader

/**
 * Tells the web view's host of the page's start, end and errors while the host is active, keeps
 * web links in the view, and serves what the web cache holds.
 */
open class CommonWebViewClient(private val webView: IWebView) : WebViewClient() {

    private fun host() = webView.getWebViewCallback()?.takeIf { it.isHostActive() }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        webView.shouldOverrideUrl(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = webView.shouldOverrideUrl(url)

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        WebResourceLoader.intercept(request.method, request.url.toString(), request.requestHeaders)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        host()?.onPageStarted(url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        host()?.onPageFinished(url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only the page itself failing is an error of the page; a missing image is not.
        if (request?.isForMainFrame == true) {
            host()?.onReceivedError(error?.description?.toString(), error?.errorCode ?: 0, request.url.toString())
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
        host()?.onReceivedSslError(handler, error)
    }
}
