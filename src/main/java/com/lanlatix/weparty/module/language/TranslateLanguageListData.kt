/*
 * Gson model of many texts with one language, both sent and returned by translateMultiText.
 */
package com.lanlatix.weparty.module.language

import com.google.gson.annotations.SerializedName

data class TranslateLanguageListData(
    @SerializedName("texts")
    val texts: List<TranslateData>,
    @SerializedName("language")
    val language: String
)
