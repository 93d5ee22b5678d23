package com.lanlatix.weparty.module.language.dialog

/**
 * isCheck and data are vars yet take part in equals and hashCode.
 */
data class LanguageChooseData(
    val id: Int,
    val totalSize: Int,
    val title: String,
    var isCheck: Boolean = false,
    var data: Any? = null,
) : LanguageSwitchBase()
