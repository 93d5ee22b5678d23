/*
 * Gson request for one page of a topic's likes, with fifteen entries per page by default.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class LikeListReq(
    @SerializedName("pageNo") val pageNo: Int,
    @SerializedName("topicId") val topicId: Long,
    @SerializedName("pageSize") val pageSize: Int = 15,
)
