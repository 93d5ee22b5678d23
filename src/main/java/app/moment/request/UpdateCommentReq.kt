/*
 * Gson request body with topicId, an Int status and an optional see value that defaults to null
 * when the caller omits it.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class UpdateCommentReq(
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("see")
    val see: Int? = null

){

    override fun toString(): String {
        return "UpdateCommentReq(topicId=$topicId, status=$status, see=$see)"
    }
}
