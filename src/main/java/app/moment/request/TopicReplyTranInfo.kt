/*
 * One reply's id and its text, under the Gson keys content and replyId.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class TopicReplyTranInfo(
    @SerializedName("content")
    val content: String,
    @SerializedName("replyId")
    val replyId: Long
)
