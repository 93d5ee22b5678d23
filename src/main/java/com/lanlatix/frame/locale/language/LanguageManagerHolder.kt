package com.lanlatix.frame.locale.language

import locale.provider.LocaleProvider

/**
 * languageManager stays null until initialize runs. Each call replaces the previous instance.
 */
object LanguageManagerHolder {
    private var instance: LanguageManager? = null
    val languageManager: LanguageManager?
        get() = instance

    @Synchronized
    fun initialize(config: LocaleProvider): LanguageManager {
        instance = LanguageManagerImpl(config)
        return instance!!
    }
}
