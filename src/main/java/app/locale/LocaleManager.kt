/*
 * Persists the chosen locale as three strings (language, country, variant) in AppPref, and
 * rebuilds a Locale from those strings on each getLocale call. The available languages come from a
 * fixed companion-object list.
 */
package app.locale

import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.storage.AppPref
import java.util.Locale
import locale.provider.LocaleProvider

class LocaleManager: LocaleProvider {
    /**
     * A null locale stores empty strings in all three fields, so a later getLocale builds a Locale
     * whose parts are all empty.
     */
    override fun setLocale(locale: Locale?) {
        AppPref.languageCode = locale?.language ?: ""
        AppPref.languageCountry = locale?.country ?: ""
        AppPref.languageVariant = locale?.variant ?: ""
    }

    /**
     * A new Locale is built on each call, so AppPref changes show up right away.
     */
    override fun getLocale(): Locale = AppPref.let {
        Locale(it.languageCode, it.languageCountry, it.languageVariant)
    }

    override val languages: List<Language> get() = SUPPORTED_LANGUAGES

    companion object {
        /**
         * Fixed list returned as-is by languages, in this order.
         */
        private val SUPPORTED_LANGUAGES = listOf(
            Language.EN,
            Language.HI,
            Language.BN,
            Language.PA,
            Language.TA,
            Language.TE,
            Language.UR,
            Language.AR,
            Language.TR,
            Language.TH,
            Language.VI,
            Language.MS,
            Language.PT,
            Language.ES,
            Language.ID,
            Language.TL,
            Language.ZH,
            Language.ZH_TW
        )
    }
}
