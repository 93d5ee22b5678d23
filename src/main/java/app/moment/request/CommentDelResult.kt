/*
 * Wraps the replyCount Gson reads after a comment delete, plus two mutable counters that start at
 * zero.
 */
package app.moment.request

import com.google.gson.annotations.SerializedName

/**
 * 删除评论后的结果
 *  @param replyCount 操作后的总数量
 */
data class CommentDelResult(
    @SerializedName("replyCount")
    val replyCount:Long
){
    /**
     * 需要移除的个数
     */
    var removedCount = 0L

    var remainingCount = 0L
}
