/*
 * Text plus language code, sent to translateText and returned by translateTextMultiLanguage.
 */
package com.lanlatix.weparty.module.language

import com.google.gson.annotations.SerializedName

data class TranslateSingleData(
    @SerializedName("text")
    val text: String,
    @SerializedName("language")
    val language: String
)
