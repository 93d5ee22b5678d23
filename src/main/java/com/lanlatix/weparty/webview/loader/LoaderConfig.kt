package com.lanlatix.weparty.webview.loader

/**
 * 加载器配置
 */
interface LoaderConfig {
    /**
     * 加载器类型
     */
    val loaderType: LoaderType

    /**
     * 最大大小
     */
    val maxSize: Long

    /**
     * 超时时间
     */
    val timeout: Long

    /**
     * 自定义 User-Agent
     */
    val userAgent: String?

    /**
     * 允许的域名列表
     */
    val allowedHosts: Set<String>
}
