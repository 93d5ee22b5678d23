package app.moment.request

import com.google.gson.annotations.SerializedName

/**
 * 翻译话题或评论 param
 * @property language 语言类型
 * @property replyId 评论id
 * @property text 要翻译的文本
 * @property topicId 话题 id
 */
data class MomentTranslateReq(
    @SerializedName("language")
    val language: String,

    @SerializedName("replyId")
    val replyId: Long?,

    @SerializedName("text")
    val text: String, //原文

    @SerializedName("topicId")
    val topicId: Long
)
