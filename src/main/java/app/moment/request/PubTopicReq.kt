package app.moment.request

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 发布话题请求
 * @property see 可见范围，默认0
 */
data class PubTopicReq(
    @SerializedName("content")
    @GsonNullable
    val content: ContentReq?,

    @SerializedName("see")
    val see: Int = 0,
)
