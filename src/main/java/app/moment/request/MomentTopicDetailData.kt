/*
 * Gson wrapper that holds one TopicDetailInfo under the key topicDetailInfo.
 */
package app.moment.request

import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.google.gson.annotations.SerializedName

data class MomentTopicDetailData(
    @SerializedName("topicDetailInfo")
    val topicDetailInfo: TopicDetailInfo,
)
