/*
 * Exposes one process-wide PrefsProvider, created on the first getStorageService call, and
 * forwards configuration to MmkvStorageService's shared StorageConfig.
 */
package com.lanlatix.frame

import app.prefs.PrefsProvider
import storageconfig.StorageConfig

private val storageService: Lazy<PrefsProvider> = lazy {
    MmkvStorageService()
}

/**
 * 应用 [config] 作为存储模块配置（日志、上报等）。
 */
fun setStorageConfig(config: StorageConfig) {
    MmkvStorageService.setStorageConfig(config)
}

fun getStorageService(): PrefsProvider {
    return storageService.value
}
