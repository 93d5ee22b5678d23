/*
 * Pairs an original text with its translation under the JSON keys text and tranText.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class TranslateContent(
    /* 原文 */
    @SerializedName("text")
    val text: String,

    /* 翻译 */
    @SerializedName("tranText")
    val tranText: String
)
