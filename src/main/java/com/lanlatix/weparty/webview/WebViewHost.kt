package com.lanlatix.weparty.webview

/** The web view as the native methods see it. */
typealias WebViewHost = IWebView
