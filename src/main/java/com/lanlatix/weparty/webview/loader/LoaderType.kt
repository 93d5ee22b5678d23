package com.lanlatix.weparty.webview.loader

/** How the web cache fetches what it keeps: by the platform's HTTP client or by OkHttp. */
enum class LoaderType {
    NORMAL,
    OKHTTP,
}
