/*
 * Maps report, chat-limit and help paths to their fragment and activity classes, and getRoutes
 * returns the fixed table.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.zalrirel.HelpListActivity
import com.lanlatix.weparty.zalrirel.imlimit.ImLimitActivity
import com.lanlatix.weparty.zalrirel.report.ReportActivity
import com.lanlatix.weparty.zalrirel.report.SelectReportChatFragment
import com.lanlatix.weparty.zalrirel.report.SelectReportReasonFragment
import com.lanlatix.weparty.zalrirel.report.SelectReportReasonNewFragment
import com.lanlatix.weparty.zalrirel.report.UploadReportEvidenceActivity

class RouterInit_module_zalrirel : IRouterInit {
    /**
     * "/common_report", "/new_common_report" and "/im_report" open three different report-reason
     * fragments. "/common_report/upload_report_evidence" is its own key, not a child that lookup
     * derives from "/common_report".
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/common_report" to SelectReportReasonFragment::class.java,

        "/report" to ReportActivity::class.java,

        "/new_common_report" to SelectReportReasonNewFragment::class.java,

        "/common_report/upload_report_evidence" to UploadReportEvidenceActivity::class.java,

        "/im_report" to SelectReportChatFragment::class.java,

        "/zalriRel/helpList" to HelpListActivity::class.java,

        "/im_limit" to ImLimitActivity::class.java,

    )

    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
