/*
 * Carries an admin penalty request against a reported topic or reply, which Gson serializes under
 * the annotated JSON keys. reportedReplyId may be null, and reason defaults to the value of
 * MomentReasonType.DELETE_MOMENT_REPLY_TYPE when the caller passes none.
 */
package app.moment.request

import com.lanlatix.weparty.moment.data.MomentReasonType
import com.google.gson.annotations.SerializedName

/**
 * 管理员处罚请求
 */
data class AdminPenalizeReq(
    @SerializedName("operations")
    val operations: List<Int>,

    @SerializedName("reportedTopicId")
    val reportedTopicId: Long,

    @SerializedName("reportedReplyId")
    val reportedReplyId: Long?,

    @SerializedName("momentType")
    val momentType: Int,

    @SerializedName("reportedUid")
    val reportedUid: Long,

    @SerializedName("extraParams")
    val extraParams: String,

    //处罚理由
    @SerializedName("reason")
    val reason: Int = MomentReasonType.DELETE_MOMENT_REPLY_TYPE.value
) {

    /**
     * Prints all seven fields in declaration order, but shows the reported user id under the label
     * reportUid, not its JSON key reportedUid.
     */
    override fun toString(): String {
        return "AdminPenalizeReq(operations=$operations, " +
                "reportedTopicId=$reportedTopicId, " +
                "reportedReplyId=$reportedReplyId, " +
                "momentType=$momentType, " +
                "reportUid=$reportedUid, " +
                "extraParams=$extraParams, " +
                "reason=$reason)"
    }

}
