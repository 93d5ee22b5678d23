package com.lanlatix.frame.util

import com.lanlatix.frame.locale.language.LanguageManagerHolder

/** Whether the app shows Arabic (its language code is "ar"). */
fun isArabic(): Boolean = LanguageManagerHolder.languageManager?.languageCode == "ar"
