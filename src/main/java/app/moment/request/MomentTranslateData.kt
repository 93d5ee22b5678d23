/*
 * Pairs a reply's original text with its translation inside a topic; the JSON key tranText maps to
 * translateText.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class MomentTranslateData(
    @SerializedName("replyId")
    val replyId: Long,

    @SerializedName("text")
    val text: String, //原文

    @SerializedName("tranText")
    val translateText: String,//翻译

    @SerializedName("topicId")
    val topicId: Long

)
