/*
 * Holds a topic's content string and its reply entries; the JSON key replyInfo fills
 * replyInfoList.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class TopicTranInfo(
    @SerializedName("content")
    val content: String,
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("replyInfo")
    val replyInfoList: List<TopicReplyTranInfo>
)
