package com.lanlatix.weparty.config

val globalConfigManager: IGlobalConfigManager
    get() = globalConfigManagerLazy.value

/**
 * The manager is built only on first access, and Kotlin's lazy initializes it once even across
 * threads.
 */
private val globalConfigManagerLazy = lazy { GlobalConfigManager() }
