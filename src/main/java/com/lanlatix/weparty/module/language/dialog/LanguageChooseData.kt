package com.lanlatix.weparty.module.language.dialog

/**
 * isChecked and data are vars yet take part in equals and hashCode.
 */
data class LanguageChooseData(
    val id: Int,
    val totalSize: Int,
    val title: String,
    var isChecked: Boolean = false,
    var data: Any? = null,
) : LanguageSwitchBase()
