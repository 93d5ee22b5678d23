/*
 * FragmentManager extensions that open moment dialogs: a report dialog for a reply or a topic, a
 * confirmation before deleting a topic, and the comment input box. The report dialog is looked up
 * through the router and given its arguments before it is shown. The other dialogs are built
 * directly.
 */
package com.lanlatix.weparty.moment.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.moment.data.ContentInfo
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.dialog.MomentInputDialog
import app.moment.request.MomentReportExtraParam

/**
 * Does nothing when the router returns no fragment for the report path. The extra params travel as
 * a JSON string rather than a serializable object.
 */
fun FragmentManager.showMomentReplyReport(uid: Long, param: MomentReportExtraParam) {
    val fragment = Router.RouterNavigator.getFragment("/new_common_report") as BaseDialogFragment?
    if (fragment != null) {
        val bundle = Bundle().apply {
            putLong("extra_uid", uid)
            putSerializable("extra_report_from", ReportFrom.MOMENT)
            putSerializable("extra_report_type", ReportType.MOMENT_REPLY)
            putString("extra_params", param.toJson())
        }
        fragment.arguments = bundle
        fragment.show(this)
    }
}

fun FragmentManager.showTopicReport(uid: Long, topicId: Long, info: ContentInfo?) {
    val fragment = Router.RouterNavigator.getFragment("/new_common_report") as BaseDialogFragment?
    if (fragment != null) {
        val bundle = Bundle().apply {
            putLong("extra_uid", uid)
            putSerializable("extra_report_from", ReportFrom.MOMENT)
            putSerializable("extra_report_type", ReportType.MOMENT_TOPIC)
            // Unlike the reply report, the params here are built from the topic id and the
            // optional content info.
            putString("extra_params", MomentReportExtraParam(topicId, info).toJson())
        }
        fragment.arguments = bundle
        fragment.show(this)
    }
}

/**
 * Only confirming invokes callback. Cancelling or dismissing the dialog invokes nothing.
 */
fun FragmentManager.showTopicDeleteWarn(callback: () -> Unit) {
    CommonDialog.CommonDialogBuilder()
        .setMessage(ResourceUtils.getString(R.string.moment_topic_delete_warn_tips))
        .setOnConfirm { callback() }
        .setCancelable(true)
        .build()
        .show(this, "MOMENT_SQUARE")
}

fun FragmentManager.showMomentInput(
    topicId: Long,
    replyId: Long?,
    replyUid: Long?,
    replyUserName: String?
) {
    val args = Bundle().apply {
        putLong("extra_topic_id", topicId)
        // Reply extras are written only as a set. With replyId = 5 and replyUid = null, only the
        // topic id is sent. The user name may still be null when both ids are present.
        if (replyId != null && replyUid != null) {
            putLong("extra_reply_uid", replyUid)
            putLong("extra_reply_id", replyId)
            putString("extra_reply_user_name", replyUserName)
        }
    }
    MomentInputDialog.newInstance(args).show(this)
}
