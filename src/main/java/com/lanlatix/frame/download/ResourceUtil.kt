package com.lanlatix.frame.download

import provider.EnvProvider

/** Makes the download service, and hands out the one that the app provides. */
object ResourceUtil {
    private var provider: (() -> DownloadService)? = null

    fun create(env: EnvProvider): DownloadService = DownloadService(env)

    fun setProvider(provider: () -> DownloadService) {
        this.provider = provider
    }

    fun getService(): DownloadService = checkNotNull(provider) { "no download service provided" }.invoke()
}
