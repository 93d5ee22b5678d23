package com.opensource.svgaplayer.control

import com.facebook.common.internal.Supplier as LoadCallback
import com.opensource.svgaplayer.disk.DecorApi
import com.opensource.svgaplayer.disk.FileCache
import com.opensource.svgaplayer.disk.UnzipCache
import com.opensource.svgaplayer.executor.Executors
import com.opensource.svgaplayer.remote.Fetcher
import com.opensource.svgaplayer.remote.ImageFetcher
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.cache.MemoryCache

/**
 * @param designWidthPx 设计稿宽度px值
 */
data class SvgaConfig(
    val memoryCacheParamsSupplier: LoadCallback<MemoryCacheParams>? = null,
    val cacheTrimStrategySupplier: LoadCallback<MemoryCache.CacheTrimStrategy>? = null,
    val fetcherSupplier: LoadCallback<Fetcher>? = null,
    val listener: Resource2? = null,
    val executorsSupplier: Executors? = null,
    val debuggable: Boolean = false,
    val fileCacheSupplier: LoadCallback<FileCache>? = null,
    val unzipCacheSupplier: LoadCallback<UnzipCache>? = null,
    val diskCacheParamsSupplier: DecorApi? = null,
    val parserProxySupplier: LoadCallback<SvgaParserProxy>? = null,
    val imageFetcher: ImageFetcher? = null,
    val quickRecycled: Boolean = true,
    val designWidthPx: Float,
    val enableSvgaChecker: Boolean = false,
    val enableShowSvgaCheckResult: Boolean = false
)
