/*
 * Gson request body for one page of a topic, carrying topicId and pageNo; toString echoes both
 * fields.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class GiftCommentReq(
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("pageNo")
    val pageNo: Int

){

    override fun toString(): String {
        return "GiftCommentReq(topicId=$topicId, pageNo=$pageNo)"
    }
}
