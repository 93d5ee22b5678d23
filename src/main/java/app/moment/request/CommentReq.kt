package app.moment.request

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * @param content  文本内容。
 * @param topicId  动态ID。
 * @param replyId  回复ID。
 * @param replyUid  被回复人uid。
 */
data class CommentReq(
    @SerializedName("content") @GsonNullable val content: ContentReq?,
    @SerializedName("topicId") val topicId: Long,
    @SerializedName("answerReplyId") val replyId: Long?,
    @SerializedName("answerUid") val replyUid: Long?,
)
