/*
 * Declares the app's locale contract: init picks a language, setLanguage switches it, and the
 * current codes can be read back or applied to a Context.
 */
package com.lanlatix.frame.locale.language

import android.content.Context
import android.content.res.Configuration
import com.lanlatix.frame.locale.language.data.Language

interface LanguageManager {
    fun init()
    fun setLanguage(language: Language)
    fun getCountryCode(): String
    fun getCurrentLanguageCode(): String
    /**
     * These default getters forward to the function forms, so an implementation only overrides the
     * functions.
     */
    val languageCode: String get() = getCurrentLanguageCode()
    fun getCurrentLanguage(): Language
    fun getLanguage(): Language = getCurrentLanguage()
    fun getSystemLanguageCode(): String?
    fun getSupportLanguages(): List<Language>
    fun onConfigurationChanged(newConfig: Configuration)
    fun wrapContext(context: Context): Context
}
