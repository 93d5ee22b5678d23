/*
 * Pairs one topic's translation info with the translation infos of its replies.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class TopicDetailTranslateInfo(
    @SerializedName("replyInfos")
    val replyInfos: List<ReplyTranslateInfo>,
    @SerializedName("topicInfo")
    val topicInfo: TopicTranslateInfo
)
