package com.lanlatix.weparty.module.zalrirel.data

/**
 * A report of a user ([beReportUid]) or a room ([beReportRoomId]): its scene ([type], a
 * [ReportType] value), its reason ([reportType], a [ReportReason] value), 1 in [isHelpUser] to
 * ask the officials for help, and the reported contents in [extInfo].
 */
data class ReportUserReq(
    val type: Int,
    val reportType: Int,
    val beReportUid: Long = 0,
    val beReportRoomId: Long = 0,
    val isHelpUser: Int = 0,
    val extInfo: String? = null,
)
