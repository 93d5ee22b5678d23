/*
 * One topic's id with its TranslateContent, read by Gson.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class TopicTranslateInfo(
    @SerializedName("content")
    val content: TranslateContent,
    @SerializedName("topicId")
    val topicId: Long
)
