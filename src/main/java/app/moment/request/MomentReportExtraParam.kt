/*
 * Gson payload holding a topic ID and nullable topic content, with reply ID and reply content left
 * null when only the topic is given.
 */
package app.moment.request

import com.lanlatix.weparty.module.moment.data.ContentInfo
import com.google.gson.annotations.SerializedName

data class MomentReportExtraParam(
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("topicContent")
    val topicContent: ContentInfo?,
    @SerializedName("replyId")
    val replyId: Long? = null,
    @SerializedName("replyContent")
    val replyContent: ContentInfo? = null//评论/回复内容
)
