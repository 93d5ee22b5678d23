/*
 * Gson-parsed page of topic details, with hasMore, score and offset read alongside.
 */
package app.moment.data

import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.google.gson.annotations.SerializedName

/**
 * The property topicDetailInfo maps the plural JSON key topicDetailInfos.
 */
data class MomentTopicInfo(
    @SerializedName("hasMore") val hasMore: Boolean,
    @SerializedName("score") val score: Long,
    @SerializedName("topicDetailInfos") val topicDetailInfo: MutableList<TopicDetailInfo>,
    @SerializedName("offset") val offset: Long
)
