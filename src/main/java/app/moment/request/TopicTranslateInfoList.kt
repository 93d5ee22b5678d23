/*
 * Gson wrapper that lists TopicDetailTranslateInfo entries under topicDetailInfos.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class TopicTranslateInfoList(
    @SerializedName("topicDetailInfos")
    val topicDetailInfos: List<TopicDetailTranslateInfo>
)
