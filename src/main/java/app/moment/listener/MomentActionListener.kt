/*
 * Callbacks for moment actions; each has an empty default body, so an implementer overrides only
 * the events it handles.
 */
package app.moment.listener

import app.moment.request.MomentDeleteOperation
import app.moment.request.MomentLikeOperation
import app.moment.request.MomentReplyDeleteOperation
import app.moment.request.CommentDelResult
import app.moment.request.ReplyResult
import com.lanlatix.frame.frame.BaseListener

interface MomentActionListener : BaseListener {
    fun notifySendMomentSuccess() {}
    fun notifyAdminDeleteMomentReply(op: MomentReplyDeleteOperation) {}
    fun notifyDeleteMoment(op: MomentDeleteOperation) {}
    /**
     * A user's reply deletion arrives as a CommentDelResult, while an admin's reply deletion
     * arrives as a MomentReplyDeleteOperation.
     */
    fun notifyDeleteMomentReply(op: CommentDelResult) {}
    fun notifyLikeStatus(op: MomentLikeOperation) {}
    fun notifySendReplySuccess(result: ReplyResult) {}
}
