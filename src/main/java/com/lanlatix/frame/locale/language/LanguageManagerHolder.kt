/*
 * Holds one process-wide LanguageManager: initialize or create builds a new LanguageManagerImpl
 * and replaces any earlier one, and every getter returns null before that.
 */
package com.lanlatix.frame.locale.language

import locale.provider.LocaleProvider

object LanguageManagerHolder {
    private var manager: LanguageManager? = null
    val languageManager: LanguageManager?
        get() = manager

    /**
     * JvmName renames this getter so it does not clash on the JVM with the getInstance() function
     * below.
     */
    @get:JvmName("currentInstance")
    val instance: LanguageManager?
        get() = manager

    fun getInstance(): LanguageManager? = manager

    @Synchronized
    fun initialize(config: LocaleProvider): LanguageManager {
        manager = LanguageManagerImpl(config)
        return manager!!
    }

    fun create(config: LocaleProvider): LanguageManager = initialize(config)
}

/** The app's language manager, whose languageCode is the language the user reads. */
fun currentLanguage(): LanguageManager? = LanguageManagerHolder.instance
