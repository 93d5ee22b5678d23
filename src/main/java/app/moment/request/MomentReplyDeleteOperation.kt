/*
 * Pairs a topic ID with a reply ID, plus an optional reply count.
 */
package app.moment.request

data class MomentReplyDeleteOperation(
    val topicId: Long,
    val replyId: Long,
    val replyCount: Long? = null
)
