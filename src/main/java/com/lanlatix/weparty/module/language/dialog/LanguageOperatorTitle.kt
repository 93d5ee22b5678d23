/*
 * A LanguageSwitchBase entry holding only a title, compared by that title.
 */
package com.lanlatix.weparty.module.language.dialog

data class LanguageOperatorTitle(
    val title: String
) : LanguageSwitchBase()
