/*
 * Default loader settings: OkHttp type, timeout 60 * 1000 = 60000, no allowed hosts, max size 20 *
 * 1024 = 20480.
 */
package com.lanlatix.weparty.webview.loader

/**
 * 默认加载器配置
 */
class DefaultLoaderConfig : LoaderConfig {
    override val loaderType: LoaderType = LoaderType.OKHTTP

    override var userAgent: String? = null

    override val timeout: Long = 60 * 1000L

    override val allowedHosts: Set<String> = emptySet()

    override val maxSize: Long = 20L * 1024
}
