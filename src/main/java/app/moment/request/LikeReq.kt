/*
 * Gson request body that sets or clears a like on topicId through the like flag.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class LikeReq(
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("like")
    val like: Boolean

){

    override fun toString(): String {
        return "LikeReq(topicId=$topicId, like=$like)"
    }
}
