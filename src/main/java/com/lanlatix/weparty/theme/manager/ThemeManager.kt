package com.lanlatix.weparty.theme.manager

/**
 * Kotlin's default lazy is synchronized, so the manager is built and init() runs only once, on
 * first access.
 */
private val themeManagerLazy = lazy<ThemeManager2> { ThemeManagerImpl().apply { init() } }
fun getThemeManager(): ThemeManager2 = themeManagerLazy.value
