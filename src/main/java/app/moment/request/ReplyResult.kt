/*
 * Holds the reply count and reply id from Gson; sequence, remark and tag sit in the class body, so
 * equals and hashCode ignore them.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

data class ReplyResult(
    @SerializedName("replyCount") val replyCount: Long,
    @SerializedName("replyId") val replyId: Long
) {
    var sequence: Long = 0L
    var remark: Long? = null
    var tag: String? = null
}
