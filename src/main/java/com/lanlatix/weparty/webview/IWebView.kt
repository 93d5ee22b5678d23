/*
 * Abstraction over the platform WebView, through which clients such as WebChromeClientImpl load
 * pages, run JavaScript and reach the current WebViewHost.
 */
package com.lanlatix.weparty.webview

import android.webkit.ValueCallback
import android.webkit.WebView
import webview.host.WebViewHost

interface IWebView {
    fun shouldOverrideUrl(url: String): Boolean

    fun loadUrl(url: String)

    fun evaluateJavascript(string: String, valueCallback: ValueCallback<String>?)

    fun evaluate(string: String)

    fun getWebViewCallback(): WebViewHost?

    fun getWebView(): WebView

    fun getUrl(): String?

    fun getOriginalUrl(): String?

    fun getLoadUrl(): String?
}
