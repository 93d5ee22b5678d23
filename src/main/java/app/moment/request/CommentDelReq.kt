/*
 * Gson request body carrying a replyId and the topicId it sits under, both Long and both printed
 * by toString.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class CommentDelReq(
    @SerializedName("replyId")
    val replyId: Long,
    @SerializedName("topicId")
    val topicId: Long

){

    override fun toString(): String {
        return "CommentDelReq(replyId=$replyId, topicId=$topicId)"
    }
}
