package app.moment.request

import com.google.gson.annotations.SerializedName

/**
 * 评论翻译内容
 * @property content 翻译内容
 * @property replyId 评论id
 */
data class ReplyTranslateInfo(
    @SerializedName("content")
    val content: TranslateContent,

    @SerializedName("replyId")
    val replyId: Long,

    @SerializedName("topicId")
    val topicId: Long
)
