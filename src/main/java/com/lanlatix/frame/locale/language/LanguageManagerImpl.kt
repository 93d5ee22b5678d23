/*
 * Tracks the app's current language and locale and pushes them into the LocaleProvider, the JVM
 * default locale and the application Resources. init runs only in the UI process. It picks a
 * locale from the saved setting, then the system locale, then the JVM default, and passes it to
 * setLanguage. setLanguage does the work through updateLocale. wrapContext later applies
 * currentLocale to each Context it is given.
 */
package com.lanlatix.frame.locale.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ProcessUtil
import java.util.Locale
import locale.provider.LocaleProvider

internal class LanguageManagerImpl(val config: LocaleProvider) : LanguageManager {
    companion object {
    }

    /**
     * Both fields start as English until init or setLanguage runs. currentLocale drives the codes
     * and wrapContext. currentLanguage is what onConfigurationChanged reapplies.
     */
    private var currentLanguage = getDefaultLanguage()
    private var currentLocale = getDefaultLanguage().locale

    private fun getDefaultLanguage(): Language {
        return Language.EN
    }

    /**
     * Matches on language only, so zh-TW passes when only a zh-CN Language is configured.
     */
    private fun isSupportedLocale(locale: Locale): Boolean {
        return config.languages.firstOrNull { it.locale.language == locale.language } != null
    }

    /**
     * 同步更新 LocaleProvider 中的语言设置
     */
    private fun applyLocaleToConfig(locale: Locale) {
        config.setLocale(locale)
    }

    override fun getCurrentLanguage(): Language {
        return currentLanguage
    }

    /**
     * 切换语言
     */
    override fun setLanguage(language: Language) {
        // For an unsupported language, currentLanguage stays unchanged and updateLocale logs and
        // returns, so nothing changes.
        if (isSupportedLocale(language.locale)) {
            currentLanguage = language
        }
        updateLocale(language.locale)
    }

    /**
     * Application切换语言
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun applyLocaleApi24(locale: Locale) {
        val context = AppUtil.context
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)

        val localeList = LocaleList(locale)
        // Makes the process default list this single locale, so later LocaleList.getDefault
        // callers agree with the resources.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        context.createConfigurationContext(configuration)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Application切换语言
     */
    private fun applyLocaleLegacy(locale: Locale) {
        val context = AppUtil.context
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)

        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun updateLocale(locale: Locale) {
        if (!isSupportedLocale(locale)) {
            AppLogger.logInfoText("tag_language", "updateLocale, $locale un support")
            return
        }
        // The order is: own state, then the provider, then the JVM default, then the application
        // resources through the API-specific path.
        currentLocale = locale
        applyLocaleToConfig(locale)
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyLocaleApi24(locale)
        } else {
            applyLocaleLegacy(locale)
        }
    }

    private fun getSavedLocale(): Locale? {
        val actualLocale = config.getLocale()
        // An empty language from the provider counts as no saved choice, so init falls back to the
        // system locale.
        return if (actualLocale.language.isNullOrEmpty()) {
            null
        } else actualLocale
    }

    private fun getSystemLocale(): Locale? {
        val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reads the app's own resources, which an earlier setLanguage may have changed.
            // getSystemLanguageCode reads Resources.getSystem() instead.
            AppUtil.context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            AppUtil.context.resources.configuration.locale
        }
        return systemLocale
    }

    @Suppress("DEPRECATION")
    override fun getSystemLanguageCode(): String? {
        val systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
        return systemLocale?.language
    }

    override fun getSupportLanguages(): List<Language> {
        return config.languages
    }

    override fun init() {
        if (!ProcessUtil.isUiProcess) {
            AppLogger.logInfoText("tag_language", "init, is not ui process")
            return
        }
        var savedLocale: Locale? = getSavedLocale()
        if (savedLocale == null) {
            savedLocale = getSystemLocale()
        }
        if (savedLocale == null) {
            savedLocale = Locale.getDefault()
        }
        //非中国区域的简体中文统一设置为繁体中文
        if (savedLocale?.language == "zh" && savedLocale.country.uppercase() != "CN") {
            savedLocale = Locale("zh", "TW")
        }
        if (savedLocale == null) {
            savedLocale = getDefaultLanguage().locale
        }
        // For example, a ja locale with no ja Language configured falls back to English.
        if (!isSupportedLocale(savedLocale)) {
            AppLogger.logInfoText("tag_language", "init, $savedLocale un support")
            savedLocale = getDefaultLanguage().locale
        }
        setLanguage(Language.fromLocale(savedLocale))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reapplies the stored language, since a system configuration change can reset the
        // resources' locale.
        setLanguage(currentLanguage)
    }


    /**
     * 拿到对应语言的Context
     */
    override fun wrapContext(context: Context): Context {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val resources = context.resources
            val configuration = resources.configuration
            //字体缩放最大1.25倍
            if (configuration.fontScale > 1.25f) {
                configuration.fontScale = 1.25f
            }
            configuration.setLocale(currentLocale)
            val localeList = LocaleList(currentLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            return context.createConfigurationContext(configuration)
        }
        return context
    }

    override fun getCurrentLanguageCode(): String {
        val language = currentLocale.language
        if (language === Language.ID.locale.language) {
            return "id"
        }
        // Any Chinese locale outside CN reports zh_TW, for example zh-HK. zh-CN reports plain zh.
        if (language == "zh") {
            if (currentLocale.country.uppercase() != "CN") {
                return "zh_TW"
            }
        }
        return currentLocale.language ?: ""
    }

    override fun getCountryCode(): String {
        // Locale.US keeps upper-casing independent of the default locale this class changes, which
        // matters for Turkish dotted i.
        return currentLocale.country.uppercase(Locale.US)
    }
}
