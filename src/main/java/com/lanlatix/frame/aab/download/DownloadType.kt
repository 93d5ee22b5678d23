package com.lanlatix.frame.aab.download

/** What started a download of the modules asked for. */
enum class DownloadType {
    REQUEST, GO_FOREGROUND, NET_CONNECTED
}
