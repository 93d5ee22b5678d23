package com.lanlatix.frame.locale.language.data

import java.util.Locale

/**
 * A language the app can show: its server code, its locale and its name in itself.
 */
enum class Language(val code: String, val locale: Locale, val desc: String) {
    EN("en", Locale("en"), "English"),
    AR("ar", Locale("ar"), "العربية"),
    BN("bn", Locale("bn"), "বাংলা"),
    ES("es", Locale("es"), "Español"),
    HI("hi", Locale("hi"), "हिन्दी"),
    ID("id", Locale("in"), "Bahasa Indonesia"),
    KK("kk", Locale("kk"), "Қазақ"),
    KY("ky", Locale("ky"), "Кыргызча"),
    MS("ms", Locale("ms"), "Bahasa Melayu"),
    PA("pa", Locale("pa"), "ਪੰਜਾਬੀ"),
    PT("pt", Locale("pt"), "Português"),
    RU("ru", Locale("ru"), "Русский"),
    TA("ta", Locale("ta"), "தமிழ்"),
    TE("te", Locale("te"), "తెలుగు"),
    TG("tg", Locale("tg"), "Тоҷикӣ"),
    TH("th", Locale("th"), "ไทย"),
    TK("tk", Locale("tk"), "Türkmençe"),
    TL("tl", Locale("tl"), "Filipino"),
    TR("tr", Locale("tr"), "Türkçe"),
    UR("ur", Locale("ur"), "اردو"),
    UZ("uz", Locale("uz"), "Oʻzbekcha"),
    VI("vi", Locale("vi"), "Tiếng Việt"),
    ZH("zh", Locale("zh", "CN"), "简体中文"),
    ZH_TW("zh_TW", Locale("zh", "TW"), "繁體中文");

    companion object {
        /** The language of [code]; an unknown or null code gives English. */
        fun fromCode(code: String?): Language = entries.firstOrNull { it.code == code } ?: EN

        /** The language of [locale], matched by language and, for Chinese, by country. */
        fun fromLocale(locale: Locale?): Language {
            if (locale == null) return EN
            if (locale.language == "zh") return if (locale.country.uppercase() == "CN") ZH else ZH_TW
            return entries.firstOrNull { it.locale.language == locale.language } ?: EN
        }
    }
}
